/*
 * A goto action toward rooms, shown as any room when its list is empty; getAnyAllowed checks a
 * room filter for that case.
 */
package merlin.data.egress.scripting;

import java.util.List;
import java.util.function.Predicate;

import merlin.Intl;
import merlin.data.egress.geom.Room;

public class GotoRooms extends GotoAction<Room> {
	public GotoRooms(List<Room> rooms) {
		super(Intl.intl("Goto Rooms"), rooms, Intl.intl("any room"));
	}

	// "any room" is a destination only where no filter narrows the rooms
	public static boolean getAnyAllowed(Predicate<Object> roomsFilter) {
		return roomsFilter == null;
	}
}
