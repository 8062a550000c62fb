/*
 * A scrolling multi-select list of objects that can replace its contents while keeping
 * still-listed choices selected, and that forwards selection events to plain Observer instances.
 * Subclasses read the choice through getChosen and replace the contents through setObjList.
 */
package merlin.gui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observer;
import java.util.Vector;
import java.util.stream.IntStream;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import thunderheadeng.gui.guiPanel;

public class ObjListChooser<T> extends guiPanel {
	protected final JList<T> d_list = new JList<>();
	private final List<Observer> d_observers = new ArrayList<>();

	public ObjListChooser(List<T> objs) {
		setLayout(new BorderLayout());
		setObjList(objs);
		// Observers get a null observable and the ListSelectionEvent as the argument, once for
		// every event the list fires, including adjusting ones.
		d_list.addListSelectionListener(e -> d_observers.forEach(o -> o.update(null, e)));
		d_list.setVisibleRowCount(4);
		add(new JScrollPane(d_list));
	}

	public void addObserver(Observer o) {
		d_observers.add(o);
	}

	public void setObjs(Collection<? extends T> objs) {
		ListModel<T> m = d_list.getModel();
		// Selects each row whose element equals a member of objs and deselects all others; an
		// empty collection clears the selection.
		d_list.setSelectedIndices(IntStream.range(0, m.getSize()).filter(i -> objs.contains(m.getElementAt(i))).toArray());
	}

	protected List<T> getChosen() {
		return d_list.getSelectedValuesList();
	}

	// those still listed stay chosen
	protected void setObjList(List<T> objs) {
		// Read before setListData, which installs a new model and so loses the old selection.
		List<T> chosen = getChosen();
		d_list.setListData(new Vector<>(objs));
		setObjs(chosen);
	}
}
