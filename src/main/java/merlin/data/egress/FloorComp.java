/*
 * Holds the model's floors and finds, for a given height, the floor at or below it and the one
 * just above.
 */
package merlin.data.egress;

import java.util.List;

import merlin.Intl;
import merlin.data.Composite;
import merlin.geom.Geometry;

import thunderheadeng.units.UnitDouble;

public class FloorComp extends Composite<Floor> {
	public FloorComp() {
		super(Intl.intl("Floors"));
	}

	// [the floor at z (the highest at or below z + tol), the next floor up or null]
	public Floor[] getSurroundingFloors(UnitDouble z, double tol) {
		// tol raises z, so a floor up to tol above z still counts as at or below it.
		return surrounding(getMembers(), z.getValue(Geometry.LENGTH_UNIT) + tol);
	}

	// of floors at the same Z, the last one listed is taken
	public static Floor[] surrounding(List<Floor> floors, double z) {
		Floor[] ff = new Floor[2];
		for ( Floor f : floors ) {
			// Floors at or below z compete for slot 0, higher floors for slot 1.
			int i = f.getWorkingZ().getValue(Geometry.LENGTH_UNIT) <= z ? 0 : 1;
			int c = ff[i] == null ? 0 : f.getWorkingZ().compareTo(ff[i].getWorkingZ());
			// Slot 0 keeps the highest floor and takes the later one on a tie; slot 1 keeps the
			// lowest and keeps the earlier one on a tie. Example: floors at 0, 3 and 6 with z 4
			// give [floor 3, floor 6]; z below 0 gives [null, floor 0].
			if ( ff[i] == null || (i == 0 ? c >= 0 : c < 0) )
				ff[i] = f;
		}
		return ff;
	}
}
