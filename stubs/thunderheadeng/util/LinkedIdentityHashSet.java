// Replacement of the maker's thunderheadeng library: a set by identity, in insertion order.
package thunderheadeng.util;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LinkedIdentityHashSet<E> extends AbstractSet<E> {
	private final Map<E, Boolean> d_ids = new IdentityHashMap<>();
	private final List<E> d_order = new ArrayList<>();

	public boolean add(E e) {
		return d_ids.put(e, true) == null && d_order.add(e);
	}

	public boolean contains(Object o) {
		return d_ids.containsKey(o);
	}

	public Iterator<E> iterator() {
		return d_order.iterator();
	}

	public int size() {
		return d_order.size();
	}
}
