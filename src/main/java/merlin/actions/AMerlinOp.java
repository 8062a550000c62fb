/*
 * Base for model operations. Subclasses implement run, and setEnabled records the state and
 * forwards it to the UIHook action once one is attached.
 */
package merlin.actions;

import merlin.MerlinApp;
import merlin.data.MerlinData;

public abstract class AMerlinOp {
	UIHook d_hook;
	/**
	 * Starts enabled; UIHook copies this when constructed, so a state set earlier still shows.
	 */
	boolean d_enabled = true;

	public abstract void run(MerlinApp app, MerlinData md);

	public void setEnabled(boolean enabled) {
		d_enabled = enabled;
		if ( d_hook != null )
			d_hook.setEnabled(enabled);
	}
}
