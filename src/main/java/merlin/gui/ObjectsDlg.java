/*
 * A modal dialog that lists a composite's members so one can be renamed. init must run before
 * doModal: it stores the manager that does the renaming, fills the list from the manager's
 * members, selects the given object and sizes the dialog. Rename passes the selected value to the
 * manager and repaints so the new name shows; Close only disposes.
 */
package merlin.gui;

import java.awt.Frame;
import java.awt.GridBagConstraints;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import merlin.Intl;
import merlin.actions.EditObjects.CompositeManager;
import merlin.data.ICompElement;
import merlin.data.MerlinData;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiPanel;

public class ObjectsDlg<T extends ICompElement> extends JDialog {
	private final JList<Object> d_list = new JList<>();
	private CompositeManager<T> d_manager;

	@SuppressWarnings("unchecked")
	public ObjectsDlg(Frame owner, String title) {
		super(owner, title, true);
		JButton rename = new JButton(Intl.intl("Rename..."));
		rename.addActionListener(e -> {
			// d_manager is null until init, and a null selection is passed on unchanged.
			d_manager.rename(this, (T) d_list.getSelectedValue());
			d_list.repaint();
		});
		JButton close = new JButton(Intl.intl("Close"));
		close.addActionListener(e -> dispose());
		guiPanel p = new guiPanel();
		GridBagHelper h = new GridBagHelper(p);
		h.addRow(new JScrollPane(d_list), 1, GridBagConstraints.BOTH);
		h.addRow(rename, close, GridBagConstraints.NONE);
		add(p);
	}

	public void init(MerlinData md, CompositeManager<T> manager, T obj) {
		d_manager = manager;
		// The list is a copy taken now; members added or removed later show only after init runs
		// again.
		d_list.setListData(manager.getMembers().toArray());
		d_list.setSelectedValue(obj, true);
		// Packing here, not in the constructor, sizes the dialog to the members it has just
		// loaded.
		pack();
	}

	public void doModal() {
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}
}
