/*
 * Wraps an AMerlinOp as a Swing action. The constructor links the action to the op so enable
 * changes flow through, and choosing the action runs the op on a new thread named after its label.
 */
package merlin.actions;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import merlin.MerlinApp;

// the menu item of an op
public class UIHook extends AbstractAction {
	private final AMerlinOp d_op;

	public UIHook(AMerlinOp op, String label) {
		super(label);
		d_op = op;
		// Without this link, AMerlinOp.setEnabled would not reach the menu item.
		op.d_hook = this;
		setEnabled(op.d_enabled);
	}

	public void actionPerformed(ActionEvent e) {
		run((Component) e.getSource(), (String) getValue(NAME), d_op, 0);
	}

	// off the Swing thread
	public static void run(Component parent, String name, AMerlinOp op, int flags) {
		MerlinApp app = MerlinApp.getApp();
		// The thread takes the label as its name, and nothing waits for it to finish.
		new Thread(() -> op.run(app, app.getData()), name).start();
	}
}
