/*
 * Base for single-value editors that are themselves panels. Subclasses get and set the typed value
 * and call fireValueChanged when the user commits. Each listener then gets a fresh
 * ACTION_PERFORMED event whose source is this editor and whose command is null.
 */
package merlin.gui.value;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import thunderheadeng.gui.guiPanel;

public abstract class AValEditor<T> extends guiPanel implements IValEditor {
	private final List<ActionListener> d_listeners = new ArrayList<>();

	public abstract T getValue();

	public abstract void setValue(T value);

	public void addValueListener(ActionListener l) {
		d_listeners.add(l);
	}

	protected void fireValueChanged() {
		d_listeners.forEach(l -> l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null)));
	}

	public Component getComponent() {
		return this;
	}
}
