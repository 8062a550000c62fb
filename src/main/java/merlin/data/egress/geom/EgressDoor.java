/*
 * A door component flagged at construction as an exit or an ordinary door; read sets the flag for
 * exit lines.
 */
package merlin.data.egress.geom;

public class EgressDoor extends EgressComp {
	private final boolean d_exit;

	public EgressDoor(String name, double[] bounds, boolean exit) {
		super(name, bounds);
		d_exit = exit;
	}

	// an exit leads out of the model
	public boolean isExit() {
		return d_exit;
	}
}
