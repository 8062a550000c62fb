/*
 * Walks the model tree through Composite members to list a subtree or to test descent.
 */
package merlin.data;

import java.util.ArrayList;
import java.util.List;

public class Hierarchy {
	public boolean isDescendent(Object ancestor, Object obj) {
		// An object is never its own descendant; otherwise this walks the ancestor's whole subtree
		// and compares by equals.
		return ancestor != obj && subtree(ancestor).contains(obj);
	}

	// the object and all below it
	public static List<Object> subtree(Object obj) {
		List<Object> all = new ArrayList<>();
		all.add(obj);
		if ( obj instanceof Composite )
			for ( Object m : ((Composite<?>) obj).getMembers() )
				all.addAll(subtree(m));
		return all;
	}
}
