/*
 * Describes a source of occupants, either a region or a door, with PropKey properties for flow
 * rate, enforcement, profile and behavior distributions, and the component it sits on. read sets
 * PROP_COMPONENT from the file; the other properties read as their defaults until set.
 */
package merlin.data;

import java.util.function.Predicate;

import merlin.data.egress.geom.Room;
import merlin.data.value.ConstFunction1d;

import thunderheadeng.util.TypeFilter;
import thunderheadeng.util.stat.Urn;

public class OccSourceObj extends MerlinObj {
	public enum OccSourceType { REGION, DOOR }

	/**
	 * Defaults to a constant function of 1.
	 */
	public static final PropKey PROP_FLOW_RATE = new PropKey(new ConstFunction1d(1));
	/**
	 * Defaults to an urn holding only false.
	 */
	public static final PropKey PROP_ENFORCE_FLOWRATE = new PropKey(new Urn<>(false));
	public static final PropKey PROP_PROFILE_DIST = new PropKey(null);
	public static final PropKey PROP_BEHAVIOR_DIST = new PropKey(null);
	public static final PropKey PROP_COMPONENT = new PropKey(null);

	private final OccSourceType d_type;

	public OccSourceObj(String name, OccSourceType type) {
		super(name);
		d_type = type;
	}

	public OccSourceType getType() {
		return d_type;
	}

	// the components that may hold occupants
	public static Predicate<Object> occsAllowedFilter() {
		return new TypeFilter(Room.class);
	}
}
