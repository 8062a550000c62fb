/*
 * A combo box for choosing one model object of a type that passes a filter, with the title as its
 * tooltip. getObj and setObj read and write the selection, and commit actions run on every action
 * event.
 */
package merlin.gui;

import java.util.function.Predicate;

import merlin.data.MerlinData;
import merlin.util.Property;

public class DiscreteChooser<T> extends MerlinComboBox<T> {
	public DiscreteChooser(MerlinData md, String title, Class<T> type, Predicate<? super T> filter) {
		super(md, type, filter);
		setToolTipText(title);
	}

	@SuppressWarnings("unchecked")
	public T getObj() {
		return (T) getSelectedItem();
	}

	public void setObj(Property<T> obj) {
		setSelectedItem(obj.get());
	}

	public void addCommitAction(Runnable action) {
		addActionListener(e -> action.run());
	}
}
