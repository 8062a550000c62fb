/*
 * Defines a property accessor over many model elements at once: get merges their values into a
 * single result, and set writes one element.
 */
package merlin.actions;

import java.util.Collection;
import java.util.List;

import merlin.data.ICompElement;
import merlin.data.MerlinData;

public class CompElementActions {
	public interface IObjectProp<C, V> {
		// NON_UNIFORM when the contexts differ, NOT_SUPPORTED for none
		Object get(MerlinData md, Collection<? extends C> contexts);

		void set(C context, V value);
	}

	public static class DefProp<V> implements IObjectProp<ICompElement, V> {
		private final Object d_key;

		public DefProp(Object key) {
			d_key = key;
		}

		public Object get(MerlinData md, Collection<? extends ICompElement> contexts) {
			// distinct compares by equals, so equal values count once. Example: values 2, 2 return
			// 2; values 2, 3 return NON_UNIFORM; no contexts at all return NOT_SUPPORTED.
			List<Object> vals = contexts.stream().map(c -> c.getProperty(d_key)).distinct().toList();
			return vals.isEmpty() ? ICompElement.NOT_SUPPORTED : vals.size() > 1 ? ICompElement.NON_UNIFORM : vals.get(0);
		}

		public void set(ICompElement context, V value) {
			context.setProperty(d_key, value);
		}
	}
}
