/*
 * An editor made of one text field; the given parse and format functions convert between the text
 * and the typed value. Pressing Enter in the field fires a value change to listeners.
 */
package merlin.gui.value;

import java.awt.BorderLayout;
import java.util.function.Function;

import javax.swing.JTextField;

// blank text is no value
public class MultiValEditor<T> extends AValEditor<T> {
	private final JTextField d_text;
	private final Function<String, T> d_parse;
	private final Function<T, String> d_format;

	public MultiValEditor(Function<String, T> parse, Function<T, String> format, int columns) {
		d_parse = parse;
		d_format = format;
		d_text = new JTextField(columns);
		d_text.addActionListener(e -> fireValueChanged());
		setLayout(new BorderLayout());
		add(d_text);
	}

	public T getValue() {
		String s = d_text.getText().trim();
		// The text is trimmed before the check, so spaces alone also give null; parse errors reach
		// the caller.
		return s.isEmpty() ? null : d_parse.apply(s);
	}

	public void setValue(T value) {
		// null clears the field, matching how getValue reads blank text.
		d_text.setText(value == null ? "" : d_format.apply(value));
	}
}
