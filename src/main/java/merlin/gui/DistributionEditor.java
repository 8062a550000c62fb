/*
 * Edits an urn of weights over a composite's members of one type. There is one text field per
 * member, in member order, and each fires a value change when Enter is pressed in it. getValue
 * parses the non-blank fields into a weight map, and setValue fills the fields from an urn's
 * weights.
 */
package merlin.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JTextField;

import merlin.data.Composite;
import merlin.data.MerlinData;
import merlin.gui.value.AValEditor;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.util.stat.IUrn;
import thunderheadeng.util.stat.Urn;

// a weight for each member of the composite; none at all is no urn
@SuppressWarnings("rawtypes")
public class DistributionEditor<T> extends AValEditor<IUrn> {
	private final Map<T, JTextField> d_weights = new LinkedHashMap<>();

	public DistributionEditor(MerlinData md, String label, Composite<?> comp, Class<T> type, Object unit) {
		setToolTipText(label);
		GridBagHelper h = new GridBagHelper(this);
		for ( T m : comp.getMembers(type) ) {
			JTextField f = new JTextField(4);
			f.addActionListener(e -> fireValueChanged());
			d_weights.put(m, f);
			h.addRow(m.toString(), f);
		}
	}

	public IUrn getValue() {
		Map<T, Double> w = new LinkedHashMap<>();
		d_weights.forEach((m, f) -> {
			if ( !f.getText().isBlank() )
				w.put(m, Double.parseDouble(f.getText()));
		});
		return w.isEmpty() ? null : new Urn<>(w);
	}

	public void setValue(IUrn urn) {
		d_weights.forEach((m, f) -> {
			// Members missing from the urn, or every member when the urn is null, show blank.
			Object w = urn == null ? null : urn.weights().get(m);
			f.setText(w == null ? "" : w.toString());
		});
	}
}
