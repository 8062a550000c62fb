/*
 * UI tests for the new-behavior command: the dialog's default name, starting from an existing
 * behavior, Cancel, and when the menu and context hooks are enabled.
 */
package merlin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import merlin.actions.NewBehavior;
import merlin.data.egress.geom.EgressDoor;
import merlin.data.egress.scripting.Behavior;
import merlin.data.egress.scripting.GotoAction;
import merlin.data.egress.scripting.GotoExits;

class NewBehaviorTest extends UiTest {
	@Test
	void addsCopyOfBaseSelectedAndUndoRemovesIt() {
		Behavior base = new Behavior("Base", new GotoExits(List.of(obj(EgressDoor.class, "Side Exit"))));
		edit(() -> md.behaviors.add(base));
		run(NewBehavior.MENU_HOOK, d -> {
			assertEquals("Behavior", all(d, JTextField.class).get(0).getText());
			// Ticks Start from so the base shown in the combo is copied.
			all(d, JCheckBox.class).get(0).doClick();
			name(d, "Evacuate");
		});
		Behavior b = md.behaviors.getMembers().get(1);
		assertEquals("Evacuate", b.getName());
		GotoAction<?> a = (GotoAction<?>) b.getMembers().get(0);
		// The copied action is a different object with equal destinations, so the new behavior
		// shares no action with the base.
		assertNotSame(base.getMembers().get(0), a);
		assertEquals(List.of(obj(EgressDoor.class, "Side Exit")), a.getDestinations());
		// The new behavior becomes the only selected object.
		assertEquals(List.of(b), md.selection.get());
		undo();
		assertEquals(List.of(base), md.behaviors.getMembers());
	}

	@Test
	void cancelAddsNothingAndNoBaseGivesGotoAnyExit() {
		// Cancel adds nothing; OK with Start from unticked then gives a behavior whose first
		// action is a GotoExits with no destinations.
		run(NewBehavior.MENU_HOOK, d -> click(d, "Cancel"));
		assertTrue(md.behaviors.getMembers().isEmpty());
		run(NewBehavior.MENU_HOOK, d -> click(d, "OK"));
		GotoExits a = (GotoExits) md.behaviors.getMembers().get(0).getMembers().get(0);
		assertTrue(a.getDestinations().isEmpty());
	}

	@Test
	void contextHookFollowsSelectionOfBehaviorsNode() {
		edit(() -> md.selection.set(List.of(md.behaviors)));
		// The context hook is enabled only when the selection is exactly the behaviors node, while
		// the menu hook stays enabled.
		assertTrue(NewBehavior.CONTEXT_HOOK.isEnabled());
		edit(() -> md.selection.set(List.of(md.behaviors, md.profiles)));
		assertFalse(NewBehavior.CONTEXT_HOOK.isEnabled());
		assertTrue(NewBehavior.MENU_HOOK.isEnabled());
	}
}
