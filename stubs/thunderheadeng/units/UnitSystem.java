// Replacement of the maker's thunderheadeng library: the units shown to the user.
package thunderheadeng.units;

public enum UnitSystem {
	SI
}
