// Replacement of the maker's thunderheadeng library: what a search looks for.
package thunderheadeng.geometry.search;

public interface ITest {
	boolean test(double x, double y, double z);
}
