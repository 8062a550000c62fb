/*
 * An ObjectsDlg titled for vehicle shapes; callers fill it through init and show it with doModal.
 */
package merlin.gui;

import java.awt.Frame;

import merlin.Intl;
import merlin.data.egress.agents.VehicleShape;

import thunderheadeng.units.UnitSystem;

public class VehicleShapesDlg extends ObjectsDlg<VehicleShape> {
	public VehicleShapesDlg(Frame owner, UnitSystem units) {
		super(owner, Intl.intl("Vehicle Shapes"));
	}
}
