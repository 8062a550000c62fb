// Replacement of the maker's thunderheadeng library: what a dialog tells of the way it was closed.
package thunderheadeng.gui;

public abstract class AbstractDlgListener {
	public void okPressed() {}

	public void cancelPressed() {}

	public void closePressed() {}
}
