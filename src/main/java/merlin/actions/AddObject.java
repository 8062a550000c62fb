/*
 * Inserts an object into a composite at a given index, first recording an undo entry that removes
 * it again.
 */
package merlin.actions;

import merlin.data.Composite;
import merlin.data.ICompElement;
import merlin.data.MerlinData;

public class AddObject {
	public static <T extends ICompElement> void add(MerlinData md, Composite<? super T> comp, int index, T obj) {
		Undo.insertUndoEntry_delete(md, comp, obj);
		comp.getMembers().add(index, obj);
	}
}
