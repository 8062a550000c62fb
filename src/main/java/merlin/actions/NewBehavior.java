/*
 * Adds a new behavior to the model, either from the main menu or as a context action on the
 * behavior root. The context instance registers with SelectionObserver, so update enables it only
 * while the selection is exclusively a BehaviorRoot. run shows the new-behavior dialog under the
 * read lock and builds the behavior from the chosen base or, failing that, from a GotoExits
 * default. It then takes the write lock, records an undo entry, appends the behavior and makes it
 * the sole selection.
 */
package merlin.actions;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.data.MerlinData;
import merlin.data.egress.scripting.Behavior;
import merlin.data.egress.scripting.BehaviorRoot;
import merlin.data.egress.scripting.GotoExits;
import merlin.gui.NewDlg;

import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;

public class NewBehavior extends AMerlinOp implements IEventObserver {
	
	/**
	 * Main menu instance of this class.
	 */
	public static final UIHook MENU_HOOK = new UIHook(new NewBehavior(true),
			Intl.intl("Add a Behavior..."));
	
	/**
	 * Context action instance of this class.  This action is enabled when a behavior node
	 * is selected.
	 */
	public static final UIHook CONTEXT_HOOK = new UIHook(new NewBehavior(false),
			Intl.intl("Add a Behavior..."));
	
	private final boolean d_mainMenu;
	
	public NewBehavior(boolean mainMenu) {
		d_mainMenu = mainMenu;
		// Only the context instance follows selection changes; the main-menu instance never calls
		// update here.
		if ( !d_mainMenu ) {
			SelectionObserver.add(this, BehaviorRoot.class);
			update(null);
		}
	}

	public void update(Events csevts) {
		setEnabled(MerlinApp.getApp().getData().selection.isExclusive(BehaviorRoot.class));
	}
	
	@Override
	public void run(MerlinApp app, MerlinData mdata) {
		String newName;
		Behavior newBeh;
		mdata.beginRead();
		try {
			NewDlg<Behavior> dlg = new NewDlg<Behavior>(app.getActiveFrame(), mdata,
					Intl.intl("New Behavior"), Intl.intl("Behavior"), Behavior.class);
			// Any dialog result other than 1 counts as cancel; returning inside the try still
			// releases the read lock through the finally.
			if ( dlg.doModal() != 1 ) return;
			newName = dlg.getName();
			Behavior base = dlg.getBaseObject();
			if ( base != null )
				newBeh = new Behavior(newName, base);
			else
				newBeh = new Behavior(newName, new GotoExits());
		} finally {
			mdata.endRead();
		}
		mdata.beginWrite();
		try {
			// The undo entry is recorded as a delete of newBeh from behaviors, so undoing removes
			// the behavior the next line adds.
			Undo.insertUndoEntry_delete(mdata, mdata.behaviors, newBeh);
			mdata.behaviors.add(newBeh);
			mdata.selection.clear();
			mdata.selection.select(newBeh);
		} finally {
			mdata.endWrite();
		}
	}

}
