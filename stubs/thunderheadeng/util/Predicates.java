// Replacement of the maker's thunderheadeng library.
package thunderheadeng.util;

import java.util.function.Predicate;

public class Predicates {
	public static <T> Predicate<T> or(Predicate<? super T> a, Predicate<? super T> b) {
		return o -> a.test(o) || b.test(o);
	}
}
