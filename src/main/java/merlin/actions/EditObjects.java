/*
 * Opens an edit dialog for one model object. editObject runs a caller-supplied dialog factory on
 * the Swing thread and hands it a CompositeManager bound to the data, the object's container
 * composite and the property holding its name. The manager lets the dialog list the composite's
 * members and rename an object. Renaming prompts for a name and applies it through
 * SelectionEditorPanel.setPropRecursive.
 */
package merlin.actions;

import java.awt.Component;
import java.util.List;
import java.util.function.BiConsumer;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.actions.CompElementActions.DefProp;
import merlin.data.Composite;
import merlin.data.ICompElement;
import merlin.data.MerlinData;
import merlin.mv.gui.SelectionEditorPanel;

public class EditObjects {
	public static class CompositeManager<T extends ICompElement> {
		private final MerlinData d_md;
		private final Composite<? super T> d_comp;
		private final Object d_propName;

		public CompositeManager(MerlinData md, Composite<? super T> comp, Object propName) {
			d_md = md;
			d_comp = comp;
			d_propName = propName;
		}

		public List<?> getMembers() {
			// Returns the composite's live member list, so changes made through it reach the
			// composite directly.
			return d_comp.getMembers();
		}

		public void rename(Component owner, T obj) {
			// The current name is read through d_propName and cast to String, so that property
			// must hold a String or null.
			String name = NewObject.promptForName(owner, d_md, (String) obj.getProperty(d_propName), d_comp,
				obj.getClass(), Intl.intl("Rename"), d_propName);
			// A null result from the prompt leaves the object unchanged.
			if ( name != null )
				SelectionEditorPanel.setPropRecursive(Intl.intl("Rename"), new DefProp<>(d_propName), List.of(obj), name);
		}
	}

	// on the Swing thread, until the dialog is closed
	public static <T extends ICompElement> void editObject(MerlinApp app, MerlinData md, T obj, Object propName,
			Composite<? super T> comp, BiConsumer<CompositeManager<T>, T> createEditDlg) {
		md.ui(() -> createEditDlg.accept(new CompositeManager<>(md, comp, propName), obj));
	}
}
