/*
 * UI tests for adding a floor. A floor is placed either by clicking the model view and confirming
 * the dialog, or by a direct call. The tests check where the floor sits in the sorted list, which
 * components move onto it, that it becomes active, and that undo restores everything.
 */
package merlin;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import merlin.actions.NewFloor;
import merlin.data.egress.Floor;
import merlin.data.egress.geom.Room;
import merlin.geom.Geometry;
import merlin.mv.ModelView;

import thunderheadeng.units.UnitDouble;

class NewFloorTest extends UiTest {
	static Floor floorOf(String room) {
		return md.floors.getMembers().stream().filter(f -> f.getMembers().contains(obj(Room.class, room))).findFirst().get();
	}

	@Test
	void pickedFloorTakesComponentsUpToNextFloorAndUndoRestores() {
		List<Floor> before = List.copyOf(md.floors.getMembers());
		ModelView mv = MerlinApp.getApp().getModelView();
		run(NewFloor.UI_HOOK);
		answer(d -> {
			// Clicks 6 SCALE above the bottom; by ModelView's conversion z = (h - 20 - (h - 120))
			// / 20 = 5, so the field reads "5.0".
			mv.dispatchEvent(new MouseEvent(mv, MouseEvent.MOUSE_CLICKED, 0, 0, 40, mv.getHeight() - 6 * ModelView.SCALE, 1, false));
			assertEquals("5.0", all(d, JTextField.class).get(0).getText());
			click(d, "OK");
		});
		// Floor creation runs as a separate operation, so the test waits for it before checking.
		join("NewFloor.createFloorOp");
		// The new floor is placed in Z order between 4.0 and 8.0.
		assertEquals("[Floor 0.0 m, Floor 4.0 m, Floor 5.0 m, Floor 8.0 m]", md.floors.getMembers().toString());
		Floor f = md.floors.getMembers().get(2);
		// Stair Landing moves to the new floor, while Attic stays on the 8.0 floor and Office on
		// the 4.0 floor.
		assertSame(f, floorOf("Stair Landing"));
		assertSame(before.get(2), floorOf("Attic"));
		assertSame(before.get(1), floorOf("Office"));
		assertSame(f, md.activeFloor);
		undo();
		assertEquals(before, md.floors.getMembers());
		assertSame(before.get(1), floorOf("Stair Landing"));
		// After undo the floors and component placement are back, and no floor is active.
		assertNull(md.activeFloor);
	}

	@Test
	void topFloorTakesAllAboveIt() {
		// A floor above all existing ones takes Roof Deck, while Attic stays below it.
		edit(() -> NewFloor.createFloor(md, new UnitDouble(10, Geometry.LENGTH_UNIT), false, true));
		assertEquals("[Floor 0.0 m, Floor 4.0 m, Floor 8.0 m, Floor 10.0 m]", md.floors.getMembers().toString());
		assertSame(md.floors.getMembers().get(3), floorOf("Roof Deck"));
		assertNotSame(md.floors.getMembers().get(3), floorOf("Attic"));
	}
}
