// Replacement of the maker's thunderheadeng library: the plane a*x + b*y + c*z + d = 0.
package thunderheadeng.geometry;

public class Plane3d {
	private final double d_a, d_b, d_c, d_d;

	public Plane3d(double a, double b, double c, double d) {
		d_a = a;
		d_b = b;
		d_c = c;
		d_d = d;
	}

	public double eval(double x, double y, double z) {
		return d_a * x + d_b * y + d_c * z + d_d;
	}
}
