/*
 * Base for rooms and doors: a named model object with fixed bounds. The array passed in is stored
 * and returned, not copied.
 */
package merlin.data.egress.geom;

import merlin.data.MerlinObj;

public class EgressComp extends MerlinObj implements IEgressComp {
	private final double[] d_bounds;

	public EgressComp(String name, double[] bounds) {
		super(name);
		d_bounds = bounds;
	}

	public double[] getBounds() {
		return d_bounds;
	}
}
