/*
 * Fixes the length unit in which all model coordinates and floor heights are read.
 */
package merlin.geom;

import thunderheadeng.units.Unit;

public class Geometry {
	public static final Unit LENGTH_UNIT = Unit.M;
}
