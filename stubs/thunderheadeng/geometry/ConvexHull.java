// Replacement of the maker's thunderheadeng library: a point is inside when no plane gives it a
// positive value.
package thunderheadeng.geometry;

import thunderheadeng.geometry.search.ITest;

public class ConvexHull implements ITest {
	private final Plane3d[] d_planes;

	public ConvexHull(Plane3d[] planes) {
		d_planes = planes;
	}

	public boolean test(double x, double y, double z) {
		for ( Plane3d p : d_planes )
			if ( p.eval(x, y, z) > 0 )
				return false;
		return true;
	}
}
