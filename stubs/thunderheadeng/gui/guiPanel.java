// Replacement of the maker's thunderheadeng library: a panel whose enabled state reaches its children.
package thunderheadeng.gui;

import java.awt.Component;

import javax.swing.JPanel;

public class guiPanel extends JPanel {
	// nothing here asks whether a control was modified
	public void setModified(boolean modified) {}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for ( Component c : getComponents() )
			c.setEnabled(enabled);
	}
}
