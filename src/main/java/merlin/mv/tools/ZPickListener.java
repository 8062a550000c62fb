/*
 * A callback for a point-picking mode: one call per picked point, then stopPicking when the mode
 * ends.
 */
package merlin.mv.tools;

import merlin.geom.IMerlinGeomSrc;

import thunderheadeng.units.UnitPoint3D;

public interface ZPickListener {
	// geom: the object at the point, or null
	void pointPicked(IMerlinGeomSrc geom, UnitPoint3D pt);

	void stopPicking();
}
