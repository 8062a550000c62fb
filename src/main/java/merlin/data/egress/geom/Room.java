/*
 * A room component: a named egress component with bounds and nothing more.
 */
package merlin.data.egress.geom;

public class Room extends EgressComp {
	public Room(String name, double[] bounds) {
		super(name, bounds);
	}
}
