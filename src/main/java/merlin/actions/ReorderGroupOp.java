/*
 * Replaces a composite's member order with a new list and returns a Runnable that reinstates the
 * old one, for use as an undo entry.
 */
package merlin.actions;

import java.util.List;

import merlin.data.Composite;
import merlin.data.ICompElement;
import merlin.data.Selection;

public class ReorderGroupOp<T extends ICompElement> {
	private final Composite<T> d_comp;
	private final List<T> d_oldOrder;
	private final List<T> d_newOrder;

	public ReorderGroupOp(Composite<T> comp, List<T> oldOrder, List<T> newOrder) {
		d_comp = comp;
		d_oldOrder = oldOrder;
		d_newOrder = newOrder;
	}

	// gives the entry that puts back the old order
	public Runnable perform(Selection sel) {
		// setMembers clears the composite and then copies elements in, so later changes to the
		// composite do not alter the stored lists.
		d_comp.setMembers(d_newOrder);
		return () -> d_comp.setMembers(d_oldOrder);
	}
}
