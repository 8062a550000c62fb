// Replacement of the maker's thunderheadeng library.
package thunderheadeng.gui;

import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;

public class guiComboBox<T> extends JComboBox<T> {
	public guiComboBox(List<T> items) {
		super(new Vector<>(items));
	}

	public void setModified(boolean modified) {}
}
