/*
 * A modal dialog that asks for a new object's name and, if wanted, an existing object of the same
 * type to start from. The caller shows it with doModal, which blocks until OK or Cancel disposes
 * the window, and then reads getName and getBaseObject. The result is 1 only when OK ran; Cancel
 * or the close box leaves it at 0. okCancel is reused by other dialogs as a button row that runs a
 * callback and then disposes its window.
 */
package merlin.gui;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import merlin.Intl;
import merlin.data.MerlinData;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.LinkStatus;
import thunderheadeng.gui.guiPanel;

public class NewDlg<T> {
	private final JDialog d_dlg;
	private final JTextField d_name;
	private final JCheckBox d_copy = new JCheckBox(Intl.intl("Start from:"));
	private final MerlinComboBox<T> d_base;
	private int d_result;

	public NewDlg(Window owner, MerlinData md, String title, String initName, Class<T> type) {
		d_dlg = new JDialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
		d_name = new JTextField(initName, 20);
		d_base = new MerlinComboBox<>(md, type, null);
		LinkStatus.link(d_copy, d_base);
		guiPanel p = new guiPanel();
		GridBagHelper h = new GridBagHelper(p);
		h.addRow(Intl.intl("Name:"), d_name);
		h.addRow(d_copy, d_base);
		h.addRow(okCancel(d_dlg, () -> d_result = 1, () -> {}));
		d_dlg.add(p);
		d_dlg.pack();
		d_dlg.setLocationRelativeTo(owner);
	}

	public int doModal() {
		d_dlg.setVisible(true);
		return d_result;
	}

	public String getName() {
		return d_name.getText();
	}

	@SuppressWarnings("unchecked")
	public T getBaseObject() {
		// Returns null whenever Start from is unticked, even if the combo has an item selected.
		return d_copy.isSelected() ? (T) d_base.getSelectedItem() : null;
	}

	static guiPanel okCancel(Window w, Runnable ok, Runnable cancel) {
		guiPanel p = new guiPanel();
		JButton okBtn = new JButton(Intl.intl("OK"));
		// The callback runs before dispose, so any value it sets is in place when the blocked
		// modal setVisible returns.
		okBtn.addActionListener(e -> { ok.run(); w.dispose(); });
		JButton cancelBtn = new JButton(Intl.intl("Cancel"));
		cancelBtn.addActionListener(e -> { cancel.run(); w.dispose(); });
		p.add(okBtn);
		p.add(cancelBtn);
		return p;
	}
}
