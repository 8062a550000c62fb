/*
 * The model container for vehicle shapes, labelled for display.
 */
package merlin.data.egress.agents;

import merlin.Intl;
import merlin.data.Composite;

public class VehicleShapeComp extends Composite<VehicleShape> {
	public VehicleShapeComp() {
		super(Intl.intl("Vehicle Shapes"));
	}
}
