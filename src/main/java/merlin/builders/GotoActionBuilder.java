/*
 * Collects the destinations for a behavior's goto action and builds it. The constructor fixes
 * whether a GotoRooms or a GotoExits is made. The setters store the chosen exits or rooms and tell
 * Observable observers with DEST_CHANGED. build uses only the list that matches that choice; both
 * lists start empty, which the built action shows as any destination.
 */
package merlin.builders;

import java.util.List;
import java.util.Observable;
import java.util.function.Predicate;

import merlin.data.ICompElement;
import merlin.data.egress.geom.EgressDoor;
import merlin.data.egress.geom.Room;
import merlin.data.egress.scripting.Behavior;
import merlin.data.egress.scripting.GotoExits;
import merlin.data.egress.scripting.GotoRooms;

public class GotoActionBuilder extends Observable {
	/**
	 * Passed as the notify argument, so observers can match it with equals.
	 */
	public static final Object DEST_CHANGED = "DEST_CHANGED";

	private final Behavior d_behavior;
	private final boolean d_gotoRooms;
	private List<EgressDoor> d_exits = List.of();
	private List<Room> d_rooms = List.of();

	public GotoActionBuilder(Behavior behavior, boolean gotoRooms) {
		d_behavior = behavior;
		d_gotoRooms = gotoRooms;
	}

	public Behavior getBehavior() {
		return d_behavior;
	}

	public List<EgressDoor> getExits() {
		return d_exits;
	}

	public void setExitsDest(List<EgressDoor> exits) {
		d_exits = exits;
		destChanged();
	}

	public List<Room> getRooms() {
		return d_rooms;
	}

	public void setRoomsDest(List<Room> rooms) {
		d_rooms = rooms;
		destChanged();
	}

	public Predicate<Object> getRoomsFilter() {
		// With null, GotoRooms.getAnyAllowed returns true.
		return null;
	}

	public ICompElement build() {
		return d_gotoRooms ? new GotoRooms(d_rooms) : new GotoExits(d_exits);
	}

	private void destChanged() {
		// setChanged must come first, because Observable's notifyObservers does nothing otherwise.
		setChanged();
		notifyObservers(DEST_CHANGED);
	}
}
