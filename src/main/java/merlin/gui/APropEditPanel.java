/*
 * Base panel for editing an Observable source: subclasses fill updateFromProps to show the source
 * and updateToProps to write changes back. setSource attaches the source to this panel and to
 * every added section. Each one shows it at once and again whenever the source reports the prop
 * that panel was built with. While the panel is showing, d_loading blocks the update command, so
 * control events raised by filling in the controls are not written back.
 */
package merlin.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;

import thunderheadeng.gui.guiPanel;

public class APropEditPanel<T extends Observable> extends guiPanel {
	public interface UpdateCommand {
		void updateProp(Object source, boolean now);
	}

	private final Object d_prop;
	private final List<APropEditPanel<T>> d_sections = new ArrayList<>();
	private T d_source;
	private boolean d_loading;

	public APropEditPanel() {
		this(null);
	}

	// shown again whenever the source reports prop
	public APropEditPanel(Object prop) {
		d_prop = prop;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public void addSection(APropEditPanel<T> section) {
		d_sections.add(section);
		add(section);
	}

	public void addSeparator() {
		add(new JSeparator());
	}

	public void setSource(T source) {
		d_source = source;
		source.addObserver((o, prop) -> {
			if ( d_prop != null && d_prop.equals(prop) )
				showSource();
		});
		showSource();
		// Sections get the same source, each with its own prop to watch.
		d_sections.forEach(s -> s.setSource(source));
	}

	// nothing is written while the panel shows the source
	public UpdateCommand getUpdateToCommand() {
		return (control, now) -> {
			if ( !d_loading )
				updateToProps(d_source);
		};
	}

	protected void updateFromProps(T source) {}

	protected void updateToProps(T source) {}

	private void showSource() {
		d_loading = true;
		updateFromProps(d_source);
		d_loading = false;
	}
}
