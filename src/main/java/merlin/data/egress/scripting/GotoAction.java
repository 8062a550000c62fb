/*
 * A named action that moves occupants toward a list of destinations; toString shows the list, or
 * the any text when the list is empty.
 */
package merlin.data.egress.scripting;

import java.util.List;

import merlin.data.IMerlinObj;
import merlin.data.MerlinObj;

// none given: any destination
public class GotoAction<T extends IMerlinObj> extends MerlinObj {
	private final List<T> d_dests;
	private final String d_any;

	public GotoAction(String name, List<T> dests, String any) {
		super(name);
		d_dests = dests;
		d_any = any;
	}

	public List<T> getDestinations() {
		return d_dests;
	}

	public String toString() {
		// Example: a GotoExits with no exits prints Goto Exits: any exit.
		return getName() + ": " + (d_dests.isEmpty() ? d_any : d_dests);
	}
}
