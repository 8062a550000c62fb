/*
 * A combo box filled once, when it is built, with the data's objects of one type that pass a
 * filter; it does not observe the data, so later changes do not show.
 */
package merlin.gui;

import java.util.Vector;
import java.util.function.Predicate;

import javax.swing.JComboBox;

import merlin.data.MerlinData;

public class MerlinComboBox<T> extends JComboBox<T> {
	public MerlinComboBox(MerlinData md, Class<T> type, Predicate<? super T> filter) {
		super(new Vector<>(md.getAll(type, filter)));
	}
}
