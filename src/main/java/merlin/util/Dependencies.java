/*
 * Finds references of one type held by model objects by scanning every IMerlinObj and each entry
 * of its getReferences. The list form keeps each referenced object whose referrer passes the test.
 * Nothing is merged, so an object appears once per referrer and once per repeat within a
 * referrer's list.
 */
package merlin.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import merlin.data.IMerlinObj;
import merlin.data.MerlinData;

public class Dependencies {
	public static <T> List<T> getObjReferences(MerlinData md, Class<T> type, Predicate<IMerlinObj> referrers) {
		List<T> found = new ArrayList<>();
		getObjReferences(md, type, t -> true, (obj, t) -> {
			if ( referrers.test(obj) )
				found.add(t);
		});
		return found;
	}

	public static <T> void getObjReferences(MerlinData md, Class<T> type, Predicate<? super T> filter,
			BiConsumer<IMerlinObj, T> consumer) {
		for ( IMerlinObj obj : md.getAll(IMerlinObj.class) )
			for ( Object r : obj.getReferences() )
				if ( type.isInstance(r) && filter.test(type.cast(r)) )
					consumer.accept(obj, type.cast(r));
	}
}
