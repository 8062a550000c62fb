/*
 * A room chooser that starts empty and is refilled by setFilter, keeping any chosen rooms that
 * still pass the new filter. A label under the list, shown or hidden by setAnyAllowed, tells the
 * user that choosing no room means any room.
 */
package merlin.gui;

import java.awt.BorderLayout;
import java.util.List;
import java.util.function.Predicate;

import merlin.Intl;
import merlin.data.MerlinData;
import merlin.data.egress.geom.Room;

import thunderheadeng.gui.guiLabel;

public class RoomChooser extends ObjListChooser<Room> {
	private final MerlinData d_md;
	private final guiLabel d_any = new guiLabel(Intl.intl("None chosen: any room"));

	public RoomChooser(MerlinData md) {
		super(List.of());
		d_md = md;
		add(d_any, BorderLayout.SOUTH);
	}

	// no filter: all rooms
	public void setFilter(Predicate<Object> filter) {
		setObjList(d_md.getAll(Room.class, filter));
	}

	public void setAnyAllowed(boolean allowed) {
		d_any.setVisible(allowed);
	}

	public List<Room> getRooms() {
		return getChosen();
	}
}
