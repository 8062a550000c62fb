/*
 * Builds a text editor that shows and edits a one-dimensional function as a single constant,
 * starting from the supplied default.
 */
package merlin.gui.value;

import java.util.function.Supplier;

import merlin.data.value.ConstFunction1d;
import merlin.data.value.IFunction1d;

public class Function1dEditorFactory {
	// starts at the default
	public static IValEditor nullable(Object prop, boolean timeDependent, String label, Object unit,
			Supplier<IFunction1d> defVal, int columns) {
		// Parsed text becomes a ConstFunction1d. The field shows f.eval(0), so a function that is
		// not constant is shown by its value at 0. Non-numeric text throws NumberFormatException
		// from getValue.
		MultiValEditor<IFunction1d> ed = new MultiValEditor<>(s -> new ConstFunction1d(Double.parseDouble(s)),
			f -> String.valueOf(f.eval(0)), columns);
		ed.setValue(defVal.get());
		return ed;
	}
}
