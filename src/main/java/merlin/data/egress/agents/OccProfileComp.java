/*
 * The model container for occupant profiles, labelled for display.
 */
package merlin.data.egress.agents;

import merlin.Intl;
import merlin.data.Composite;

public class OccProfileComp extends Composite<OccProfile> {
	public OccProfileComp() {
		super(Intl.intl("Profiles"));
	}
}
