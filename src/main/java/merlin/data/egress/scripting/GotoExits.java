/*
 * A goto action toward exit doors; the no-argument form has no destinations and so stands for any
 * exit.
 */
package merlin.data.egress.scripting;

import java.util.List;

import merlin.Intl;
import merlin.data.egress.geom.EgressDoor;

public class GotoExits extends GotoAction<EgressDoor> {
	public GotoExits() {
		this(List.of());
	}

	public GotoExits(List<EgressDoor> exits) {
		super(Intl.intl("Goto Exits"), exits, Intl.intl("any exit"));
	}
}
