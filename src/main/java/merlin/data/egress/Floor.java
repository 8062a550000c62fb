/*
 * A floor: a composite of egress components at one working height, named by the word Floor
 * followed by that height's text.
 */
package merlin.data.egress;

import merlin.Intl;
import merlin.data.Composite;
import merlin.data.egress.geom.IEgressComp;

import thunderheadeng.units.UnitDouble;

public class Floor extends Composite<IEgressComp> {
	private final UnitDouble d_z;

	public Floor(UnitDouble z) {
		super(Intl.intl("Floor") + " " + z);
		d_z = z;
	}

	public UnitDouble getWorkingZ() {
		return d_z;
	}
}
