// Replacement of the maker's thunderheadeng library: collects the found objects of a class.
package thunderheadeng.geometry.search;

import java.util.Collection;

public class CollResult {
	private final Collection d_coll;
	private final Class<?> d_type;

	public CollResult(Collection coll, Class<?> type) {
		d_coll = coll;
		d_type = type;
	}

	@SuppressWarnings("unchecked")
	public boolean add(Object found) {
		return d_type.isInstance(found) && d_coll.add(found);
	}
}
