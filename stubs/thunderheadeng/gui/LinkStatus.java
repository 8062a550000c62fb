// Replacement of the maker's thunderheadeng library.
package thunderheadeng.gui;

import java.awt.Component;

import javax.swing.AbstractButton;

public class LinkStatus {
	public static void link(AbstractButton button, Component comp) {
		button.addItemListener(e -> comp.setEnabled(button.isSelected()));
		comp.setEnabled(button.isSelected());
	}
}
