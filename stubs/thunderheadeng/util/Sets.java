// Replacement of the maker's thunderheadeng library.
package thunderheadeng.util;

import java.util.Arrays;
import java.util.Set;

public class Sets {
	@SafeVarargs
	public static <T> Set<T> fromArrayIHS(T... items) {
		Set<T> s = new LinkedIdentityHashSet<>();
		s.addAll(Arrays.asList(items));
		return s;
	}
}
