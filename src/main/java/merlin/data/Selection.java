/*
 * Holds the current selection as an ordered list and changes it only through set, which records an
 * undo-group entry restoring the previous contents. Queries can look through composites to reach
 * nested members.
 */
package merlin.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import merlin.actions.Undo;

import thunderheadeng.util.LinkedIdentityHashSet;

public class Selection {
	private final List<Object> d_sel = new ArrayList<>();

	public List<Object> get() {
		// Returns the live list; changing it directly skips the undo entry that set records.
		return d_sel;
	}

	public boolean isExclusive(Class<?> type) {
		// False for an empty selection, so an empty selection matches no type.
		return !d_sel.isEmpty() && d_sel.stream().allMatch(type::isInstance);
	}

	public void clear() {
		set(List.of());
	}

	public void select(Object obj) {
		List<Object> sel = new ArrayList<>(d_sel);
		// Duplicates are allowed, so selecting an object twice lists it twice.
		sel.add(obj);
		set(sel);
	}

	// inside an undo group, undo brings back the selection from before
	public void set(Collection<?> objs) {
		// The snapshot is taken before the change. Outside a group, insertGroupEntry drops the
		// entry, so the change cannot be undone.
		List<Object> old = new ArrayList<>(d_sel);
		Undo.insertGroupEntry(() -> { d_sel.clear(); d_sel.addAll(old); });
		d_sel.clear();
		d_sel.addAll(objs);
	}

	// nested ones too
	public <T> Collection<T> getDeepSelected(Class<T> type) {
		// Expands each selected object into its subtree before filtering by type.
		return d_sel.stream().flatMap(o -> Hierarchy.subtree(o).stream()).filter(type::isInstance)
			.map(type::cast).collect(Collectors.toCollection(LinkedIdentityHashSet::new));
	}

	public boolean isSelected(Object obj) {
		// Also true for members of selected composites, because it checks the deep selection.
		return getDeepSelected(Object.class).contains(obj);
	}
}
