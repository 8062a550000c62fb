/*
 * Searches all geometry sources in the model for those whose bounds pass a test, and adds them to
 * a collision result.
 */
package merlin.data;

import merlin.geom.IMerlinGeomSrc;

import thunderheadeng.geometry.search.CollResult;
import thunderheadeng.geometry.search.ITest;

public class GeomLocation {
	private final MerlinData d_md;

	public GeomLocation(MerlinData md) {
		d_md = md;
	}

	public GeomLocation getLocator() {
		return this;
	}

	// with all false, stops at the first one found
	public void find(ITest test, CollResult result, boolean all) {
		for ( IMerlinGeomSrc g : d_md.getAll(IMerlinGeomSrc.class) ) {
			double[] b = g.getBounds();
			// Both bound corners must pass for add to be reached. The search ends early only when
			// add returns true and all is false.
			if ( test.test(b[0], b[1], b[2]) && test.test(b[3], b[4], b[5]) && result.add(g) && !all )
				return;
		}
	}
}
