/*
 * Offers the data's egress doors that are exits in a multi-select list and reports which ones the
 * user chose.
 */
package merlin.gui;

import java.util.List;

import merlin.data.MerlinData;
import merlin.data.egress.geom.EgressDoor;

public class ExitChooser extends ObjListChooser<EgressDoor> {
	public ExitChooser(MerlinData md) {
		super(md.getAll(EgressDoor.class).stream().filter(EgressDoor::isExit).toList());
	}

	public List<EgressDoor> getExits() {
		return getChosen();
	}
}
