/*
 * A modeless dialog for adding a floor: a Z location in the geometry length unit, whether to
 * auto-resort components and whether to make the new floor active. It returns no result itself. It
 * notifies its registered listeners on OK, Cancel or the window close box, and those listeners
 * then read the getters. OK and Cancel notify first and then dispose the dialog; the close box
 * notifies closePressed instead.
 */
package merlin.gui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import merlin.Intl;
import merlin.geom.Geometry;

import thunderheadeng.gui.AbstractDlgListener;
import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.units.UnitDouble;

public class NewFloorDlg extends JDialog {
	private final JTextField d_loc = new JTextField("0.0", 8);
	private final JCheckBox d_resort = new JCheckBox(Intl.intl("Auto-resort components"));
	private final JCheckBox d_active = new JCheckBox(Intl.intl("Set active floor"), true);
	private final List<AbstractDlgListener> d_listeners = new ArrayList<>();

	public NewFloorDlg(Frame owner) {
		super(owner, Intl.intl("New Floor"));
		guiPanel p = new guiPanel();
		GridBagHelper h = new GridBagHelper(p);
		h.addRow(Intl.intl("Floor location (Z):"), d_loc);
		h.addRow(d_resort);
		h.addRow(d_active);
		// Listeners are called before okCancel disposes the dialog, so they still read the field
		// values as the user left them.
		h.addRow(NewDlg.okCancel(this, () -> d_listeners.forEach(AbstractDlgListener::okPressed),
			() -> d_listeners.forEach(AbstractDlgListener::cancelPressed)));
		add(p);
		pack();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Only the close box reaches this method, because AWT's dispose, used by OK and
				// Cancel, does not fire windowClosing.
				d_listeners.forEach(AbstractDlgListener::closePressed);
			}
		});
	}

	public void setAutoResort(boolean resort) {
		d_resort.setSelected(resort);
	}

	public boolean getAutoResort() {
		return d_resort.isSelected();
	}

	public void setFloorLoc(UnitDouble z) {
		// Shows z converted into Geometry.LENGTH_UNIT; for example, a value of 5 in that unit
		// appears as "5.0".
		d_loc.setText(String.valueOf(z.getValue(Geometry.LENGTH_UNIT)));
	}

	public UnitDouble getFloorLoc() {
		// Spaces around the number are allowed; blank or non-numeric text throws
		// NumberFormatException to the caller.
		return new UnitDouble(Double.parseDouble(d_loc.getText().trim()), Geometry.LENGTH_UNIT);
	}

	/**
	 * Only reads the Set active floor box; it changes nothing.
	 */
	public boolean setActive() {
		return d_active.isSelected();
	}

	public void addDlgListener(AbstractDlgListener l) {
		d_listeners.add(l);
	}

	public void doModeless() {
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}
}
