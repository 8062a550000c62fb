// Replacement of the maker's thunderheadeng library.
package thunderheadeng.util;

import java.util.Collection;
import java.util.function.Predicate;

public class Filters {
	public static <T> Predicate<T> accept(Collection<T> members) {
		return members::contains;
	}
}
