/*
 * Keeps a global, static undo history as a stack of steps, each step a list of Runnables that
 * reverse changes. begin and end nest by depth: only the outermost begin opens a group, and the
 * matching end pushes it if it is not empty. insertEntry adds to the open group, or pushes a
 * one-entry step when no group is open. undo pops the newest step and runs its entries last-first
 * under the model's write lock.
 */
package merlin.actions;

import java.awt.event.ActionEvent;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.data.Composite;
import merlin.data.ICompElement;
import merlin.data.MerlinData;

// the entries between begin and end make one step, one outside them a step of its own
public class Undo {
	public static final Action UNDO = new AbstractAction(Intl.intl("Undo")) {
		public void actionPerformed(ActionEvent e) {
			undo(MerlinApp.getApp().getData());
		}
	};

	/**
	 * The newest step is at the head; push and poll both work at the head.
	 */
	private static final Deque<List<Runnable>> d_steps = new ArrayDeque<>();
	private static List<Runnable> d_group;
	private static int d_depth;

	public static void begin(String name) {
		// Inner begins only count depth, so their entries join the outer group. Example: begin,
		// begin, entry, end, end gives one step.
		if ( d_depth++ == 0 )
			d_group = new ArrayList<>();
	}

	public static void end(MerlinData md) {
		if ( --d_depth > 0 )
			return;
		// An empty group leaves no step, so a later undo never pops a step that does nothing.
		if ( !d_group.isEmpty() )
			d_steps.push(d_group);
		d_group = null;
	}

	public static void insertEntry(MerlinData md, Runnable entry) {
		if ( d_group != null )
			d_group.add(entry);
		else
			d_steps.push(List.of(entry));
	}

	// counts only inside a group
	public static void insertGroupEntry(Runnable entry) {
		if ( d_group != null )
			d_group.add(entry);
	}

	public static void insertUndoEntry_delete(MerlinData md, Composite<?> comp, Object obj) {
		insertEntry(md, () -> comp.getMembers().remove(obj));
	}

	public static <T extends ICompElement> void insertUndoEntry_restore(MerlinData md, Composite<T> comp) {
		// Snapshot is taken now, so undo restores the member list as it was before the coming
		// change.
		List<T> old = new ArrayList<>(comp.getMembers());
		insertEntry(md, () -> comp.setMembers(old));
	}

	public static void undo(MerlinData md) {
		md.beginWrite();
		try {
			List<Runnable> step = d_steps.poll();
			// Runs entries last to first, so later changes are reversed before the ones they built
			// on. With an empty history nothing runs, but the lock is still taken and released,
			// which notifies observers.
			for ( int i = step == null ? 0 : step.size(); i-- > 0; )
				step.get(i).run();
		} finally {
			md.endWrite();
		}
	}
}
