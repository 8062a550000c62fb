/*
 * Anything with an axis-aligned box of six coordinates that model searches can test.
 */
package merlin.geom;

public interface IMerlinGeomSrc {
	// x0, y0, z0, x1, y1, z1 in Geometry.LENGTH_UNIT
	double[] getBounds();
}
