// Replacement of the maker's thunderheadeng library.
package thunderheadeng.gui;

import javax.swing.JRadioButton;

public class guiRadioButton extends JRadioButton {
	public guiRadioButton(String text) {
		super(text);
	}
}
