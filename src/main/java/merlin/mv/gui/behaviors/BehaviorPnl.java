/*
 * A read-only row showing the name of the behavior that the supplied goto builder works on,
 * refreshed each time updateFromProps runs.
 */
package merlin.mv.gui.behaviors;

import merlin.Intl;
import merlin.builders.GotoActionBuilder;
import merlin.gui.APropEditPanel;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiLabel;

public class BehaviorPnl extends APropEditPanel<GotoActionBuilder> {
	private final guiLabel d_name = new guiLabel("");

	public BehaviorPnl() {
		new GridBagHelper(this).addRow(Intl.intl("Behavior:"), d_name);
	}

	protected void updateFromProps(GotoActionBuilder builder) {
		d_name.setText(builder.getBehavior().getName());
	}
}
