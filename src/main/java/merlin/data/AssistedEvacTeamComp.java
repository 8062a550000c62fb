/*
 * The model container for assisted evacuation teams, labelled for display.
 */
package merlin.data;

import merlin.Intl;

public class AssistedEvacTeamComp extends Composite<AssistedEvacTeam> {
	public AssistedEvacTeamComp() {
		super(Intl.intl("Assisted Evacuation Teams"));
	}
}
