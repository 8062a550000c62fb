/*
 * Changes the model's active floor, first recording an undo entry that puts back the previous one,
 * even if that is null.
 */
package merlin.actions;

import merlin.data.MerlinData;
import merlin.data.egress.Floor;

public class SetActiveFloor {
	public static void setActiveFloor(MerlinData md, Floor floor) {
		Floor old = md.activeFloor;
		Undo.insertEntry(md, () -> md.activeFloor = old);
		md.activeFloor = floor;
	}
}
