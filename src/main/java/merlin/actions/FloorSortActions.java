/*
 * Moves egress components to the floor their height now falls on, recording undo entries for both
 * floors before each move.
 */
package merlin.actions;

import java.util.List;

import merlin.data.MerlinData;
import merlin.data.egress.Floor;
import merlin.data.egress.FloorComp;
import merlin.data.egress.geom.IEgressComp;

public class FloorSortActions {
	// the undo entries put both floors back
	public static void resortComponents(MerlinData md, List<IEgressComp> comps, List<Floor> floors) {
		for ( IEgressComp c : comps ) {
			// Bounds index 2 is the bottom z. A small margin is added to it, and [0] takes the
			// highest floor at or below the result, or null when there is none.
			Floor to = FloorComp.surrounding(floors, c.getBounds()[2] + 1.0e-6)[0];
			// Finds the current owner among all model floors; get throws if no floor holds c.
			Floor from = md.floors.getMembers().stream().filter(f -> f.getMembers().contains(c)).findFirst().get();
			if ( to == null || to == from )
				continue;
			// Snapshots are taken before the move, so undoing restores both member lists as they
			// were at this point.
			Undo.insertUndoEntry_restore(md, from);
			Undo.insertUndoEntry_restore(md, to);
			from.getMembers().remove(c);
			to.add(c);
		}
	}
}
