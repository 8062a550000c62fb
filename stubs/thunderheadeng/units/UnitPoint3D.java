// Replacement of the maker's thunderheadeng library: a point with its unit.
package thunderheadeng.units;

public class UnitPoint3D {
	private final double d_z;
	private final Unit d_unit;

	public UnitPoint3D(double x, double y, double z, Unit unit) {
		d_z = z;
		d_unit = unit;
	}

	public UnitDouble zu() {
		return new UnitDouble(d_z, d_unit);
	}
}
