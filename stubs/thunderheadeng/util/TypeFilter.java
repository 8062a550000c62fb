// Replacement of the maker's thunderheadeng library: accepts the instances of a class.
package thunderheadeng.util;

import java.util.function.Predicate;

public class TypeFilter implements Predicate<Object> {
	private final Class<?> d_type;

	public TypeFilter(Class<?> type) {
		d_type = type;
	}

	public boolean test(Object o) {
		return d_type.isInstance(o);
	}
}
