/*
 * UI tests for the goto panels shown when a single behavior is selected. Each test adds and
 * selects a behavior, picks two list entries, presses Create and checks the text of the action
 * that was created.
 */
package merlin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

import merlin.data.egress.scripting.Behavior;
import merlin.data.egress.scripting.GotoExits;
import merlin.gui.APropEditPanel;
import merlin.mv.gui.behaviors.NewGotoExitsPnl;
import merlin.mv.gui.behaviors.NewGotoRoomsPnl;

class GotoPanelsTest extends UiTest {
	// the panel of the selected behavior creates an action to the first and last destinations listed
	static String create(Class<? extends APropEditPanel<?>> panel) {
		Behavior b = new Behavior("Walk", new GotoExits());
		edit(() -> {
			md.behaviors.add(b);
			md.selection.set(List.of(b));
		});
		onUi(() -> {
			APropEditPanel<?> p = all(MerlinApp.getApp().getMainFrame(), panel).get(0);
			// The second label in the panel is taken to hold the behavior name.
			assertEquals("Walk", all(p, JLabel.class).get(1).getText());
			JList<?> l = all(p, JList.class).get(0);
			l.setSelectedIndices(new int[] { 0, l.getModel().getSize() - 1 });
			click(p, "Create");
		});
		// The behavior starts with its own GotoExits member, so Create brings the count to 2 and
		// puts the new action at index 1.
		assertEquals(2, b.getMembers().size());
		return b.getMembers().get(1).toString();
	}

	@Test
	void createsGotoExitsToChosenExits() {
		assertEquals("Goto Exits: [Front Exit, Side Exit]", create(NewGotoExitsPnl.class));
		undo();
		// One undo removes the created action and leaves only the original member.
		assertEquals(1, md.getAll(Behavior.class).get(0).getMembers().size());
	}

	@Test
	void createsGotoRoomsAmongAllRoomsWithAny() {
		assertEquals("Goto Rooms: [Lobby, Roof Deck]", create(NewGotoRoomsPnl.class));
	}
}
