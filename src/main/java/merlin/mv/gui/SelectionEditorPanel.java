/*
 * Rebuilds a property editor for the current selection on every data event. If the selection
 * contains occupant sources anywhere, even deep inside composites, it shows the occupant source
 * panels loaded with all of them. Otherwise, a single selected behavior gets the goto-exits and
 * goto-rooms panels, each given a fresh builder. APropConnection ties one property to one control
 * and blocks write-back while the control is being filled. setPropRecursive sets one property on
 * many objects as a single undo step.
 */
package merlin.mv.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import merlin.MerlinApp;
import merlin.actions.CompElementActions.IObjectProp;
import merlin.actions.Undo;
import merlin.builders.GotoActionBuilder;
import merlin.data.ICompElement;
import merlin.data.MerlinData;
import merlin.data.OccSourceObj;
import merlin.data.egress.scripting.Behavior;
import merlin.gui.APropEditPanel;
import merlin.mv.gui.behaviors.NewGotoExitsPnl;
import merlin.mv.gui.behaviors.NewGotoRoomsPnl;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;

public class SelectionEditorPanel extends guiPanel implements IEventObserver {
	// loading the control writes nothing back
	public static abstract class APropConnection<C> {
		private final Object d_prop;
		private final C d_control;
		/**
		 * Stays empty until the first load.
		 */
		private Collection<? extends ICompElement> d_contexts = List.of();
		private boolean d_loading;

		public APropConnection(Object prop, C control) {
			d_prop = prop;
			d_control = control;
		}

		public abstract void setProp(Object prop, Collection<? extends ICompElement> contexts, C control);

		public abstract void initFromProp(Object prop, Collection<? extends ICompElement> contexts, C control);

		public void onControlChanged() {
			// Filling the control can fire its change listeners; without this guard, loading would
			// write the shown value back to every context.
			if ( !d_loading )
				setProp(d_prop, d_contexts, d_control);
		}

		void load(Collection<? extends ICompElement> contexts) {
			d_contexts = contexts;
			d_loading = true;
			initFromProp(d_prop, contexts, d_control);
			d_loading = false;
		}
	}

	public static class EditorPanel extends guiPanel {
		private final List<APropConnection<?>> d_conns = new ArrayList<>();

		public void addConnection(APropConnection<?> conn) {
			d_conns.add(conn);
		}

		public void load(Collection<? extends ICompElement> contexts) {
			d_conns.forEach(c -> c.load(contexts));
		}
	}

	private final MerlinData d_md;

	public SelectionEditorPanel(MerlinData md) {
		d_md = md;
		md.addObserver(this);
		update((Events) null);
	}

	public void update(Events evts) {
		// Old panels are removed first, so each event starts from an empty layout.
		removeAll();
		GridBagHelper h = new GridBagHelper(this);
		d_md.beginRead();
		try {
			List<OccSourceObj> srcs = new ArrayList<>(d_md.selection.getDeepSelected(OccSourceObj.class));
			List<Object> sel = d_md.selection.get();
			// Occupant sources take priority; the behavior panels appear only when no source is
			// selected at any depth.
			if ( !srcs.isEmpty() ) {
				for ( EditorPanel p : new OccSourcePanel(d_md).getPanels() ) {
					p.load(srcs);
					h.addRow(p);
				}
			} else if ( sel.size() == 1 && sel.get(0) instanceof Behavior ) {
				for ( APropEditPanel<GotoActionBuilder> p : List.of(new NewGotoExitsPnl(), new NewGotoRoomsPnl()) ) {
					// The second builder argument is true only for the rooms panel.
					p.setSource(new GotoActionBuilder((Behavior) sel.get(0), p instanceof NewGotoRoomsPnl));
					h.addRow(p);
				}
			}
		} finally {
			d_md.endRead();
		}
		h.finalizeRows();
		// Needed because components were swapped after the panel was laid out; without it the old
		// layout would stay on screen.
		revalidate();
		repaint();
	}

	@SuppressWarnings("unchecked")
	public static <C, V> void setPropRecursive(String undoName, IObjectProp<C, V> prop, Collection<? extends C> contexts,
			V value) {
		// Uses the application's data rather than a panel's, since the method is static.
		MerlinData md = MerlinApp.getApp().getData();
		md.beginWrite();
		try {
			Undo.begin(undoName);
			for ( C c : contexts ) {
				// The old value is read for each object alone, so undo restores each object's own
				// value even when the objects differed.
				Object old = prop.get(md, List.of(c));
				// The undo entry is recorded before the new value is set; the cast is unchecked
				// because get returns Object.
				Undo.insertEntry(md, () -> prop.set(c, (V) old));
				prop.set(c, value);
			}
			Undo.end(md);
		} finally {
			md.endWrite();
		}
	}
}
