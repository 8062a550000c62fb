// Replacement of the maker's thunderheadeng library: the units; metres are the only one here.
package thunderheadeng.units;

public enum Unit {
	M
}
