// Replacement of the maker's thunderheadeng library.
package thunderheadeng.gui;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public class guiButtonGroup extends ButtonGroup {
	public guiButtonGroup(AbstractButton... buttons) {
		for ( AbstractButton b : buttons )
			add(b);
	}
}
