/*
 * A named list of actions, built either from one goto-exits action or as a copy of another
 * behavior.
 */
package merlin.data.egress.scripting;

import merlin.data.Composite;
import merlin.data.ICompElement;
import merlin.data.MerlinObj;

public class Behavior extends Composite<ICompElement> {
	public Behavior(String name, Behavior base) {
		super(name);
		for ( ICompElement a : base.getMembers() )
			add(((MerlinObj) a).clone());
	}

	public Behavior(String name, GotoExits action) {
		super(name);
		add(action);
	}
}
