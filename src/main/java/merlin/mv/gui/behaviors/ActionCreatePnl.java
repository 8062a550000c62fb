/*
 * A single Create button that appends the action built by the current builder to the end of that
 * builder's behavior. The builder arrives through updateFromProps, and Create always uses the
 * builder supplied last.
 */
package merlin.mv.gui.behaviors;

import java.awt.GridBagConstraints;

import javax.swing.JButton;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.actions.AddObject;
import merlin.builders.GotoActionBuilder;
import merlin.data.MerlinData;
import merlin.data.egress.scripting.Behavior;
import merlin.gui.APropEditPanel;

import thunderheadeng.gui.GridBagHelper;

public class ActionCreatePnl extends APropEditPanel<GotoActionBuilder> {
	private GotoActionBuilder d_builder;

	public ActionCreatePnl() {
		JButton create = new JButton(Intl.intl("Create"));
		create.addActionListener(e -> {
			MerlinData md = MerlinApp.getApp().getData();
			md.beginWrite();
			try {
				Behavior b = d_builder.getBehavior();
				// Using the member count as the index puts the new action after the last member;
				// the behavior is read from the builder on each click, inside the write lock.
				AddObject.add(md, b, b.getMembers().size(), d_builder.build());
			} finally {
				md.endWrite();
			}
		});
		new GridBagHelper(this).addRow(create, GridBagConstraints.NONE);
	}

	protected void updateFromProps(GotoActionBuilder builder) {
		d_builder = builder;
	}
}
