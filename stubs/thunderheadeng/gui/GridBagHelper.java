// Replacement of the maker's thunderheadeng library: lays out rows of one or two cells; a String
// cell becomes a label.
package thunderheadeng.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class GridBagHelper {
	public int d_rowSpace = 2;
	private final Container d_cont;
	private int d_row;
	private int d_indent;

	public GridBagHelper(Container cont) {
		d_cont = cont;
		cont.setLayout(new GridBagLayout());
	}

	public void addRow(Object cell) {
		addRow(cell, 1, GridBagConstraints.HORIZONTAL);
	}

	public void addRow(Object cell, int fill) {
		addRow(cell, 1, fill);
	}

	public void addRow(Object cell, double weight, int fill) {
		add(cell, 0, 2, weight, fill);
		d_row++;
	}

	public void addRow(Object label, Object cell) {
		addRow(label, cell, GridBagConstraints.HORIZONTAL);
	}

	public void addRow(Object label, Object cell, int fill) {
		add(label, 0, 1, 0, GridBagConstraints.NONE);
		add(cell, 1, 1, 1, fill);
		d_row++;
	}

	public void indent() {
		d_indent += 16;
	}

	// the rows stay at the top
	public void finalizeRows() {
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = d_row++;
		c.weighty = 1;
		d_cont.add(new guiLabel(""), c);
	}

	private void add(Object cell, int x, int width, double weight, int fill) {
		GridBagConstraints c = new GridBagConstraints(x, d_row, width, 1, weight, 0,
				GridBagConstraints.WEST, fill, new Insets(d_rowSpace, x == 0 ? d_indent : 4, 0, 0), 0, 0);
		d_cont.add(cell instanceof String ? new guiLabel((String) cell) : (Component) cell, c);
	}
}
