/*
 * The model container that holds all behaviors.
 */
package merlin.data.egress.scripting;

import merlin.Intl;
import merlin.data.Composite;

public class BehaviorRoot extends Composite<Behavior> {
	public BehaviorRoot() {
		super(Intl.intl("Behaviors"));
	}
}
