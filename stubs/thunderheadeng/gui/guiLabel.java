// Replacement of the maker's thunderheadeng library.
package thunderheadeng.gui;

import javax.swing.JLabel;

public class guiLabel extends JLabel {
	public guiLabel(String text) {
		super(text);
	}
}
