// Replacement of the maker's thunderheadeng library: a value with its unit.
package thunderheadeng.units;

public class UnitDouble implements Comparable<UnitDouble> {
	private final double d_value;
	private final Unit d_unit;

	public UnitDouble(double value, Unit unit) {
		d_value = value;
		d_unit = unit;
	}

	public double getValue(Unit unit) {
		return d_value;
	}

	public int compareTo(UnitDouble o) {
		return Double.compare(d_value, o.d_value);
	}

	public String toString() {
		return d_value + " " + d_unit.name().toLowerCase();
	}
}
