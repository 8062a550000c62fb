/*
 * UI tests for adding an occupant profile: enabling by selection, the offered generated name, the
 * members dialog that opens after OK, renaming, undo, rejected names, starting from a copy, and
 * Cancel.
 */
package merlin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import merlin.actions.NewObject;
import merlin.data.PropKey;
import merlin.data.egress.agents.OccProfile;

class NewObjectTest extends UiTest {
	@Test
	void addsProfileOpensItsDialogAndRenames() {
		// The name offered before the add, used later to show that the generator moved on and that
		// undo restores the name.
		String offered = md.profNameGen.getCurrentName();
		edit(() -> md.selection.set(List.of(md.profiles)));
		assertTrue(NewObject.UI_HOOK_PROFILE.isEnabled());
		assertFalse(NewObject.UI_HOOK_VEHICLE_SHAPE.isEnabled());
		// Each handler answers the next dialog in turn. Rename is queued with invokeLater so this
		// handler returns before the rename dialog opens.
		run(NewObject.UI_HOOK_PROFILE, d -> click(d, "OK"), d -> {
			assertEquals(offered, ((JList<?>) all(d, JList.class).get(0)).getSelectedValue().toString());
			SwingUtilities.invokeLater(() -> click(d, "Rename..."));
		}, d -> name(d, "Staff"), d -> click(d, "Close"));
		OccProfile p = md.profiles.getMembers().get(0);
		assertEquals("Staff", p.getName());
		assertNotEquals(offered, md.profNameGen.getCurrentName());
		// The first undo reverts the rename and the second removes the profile, so the two are
		// separate undo steps.
		undo();
		assertEquals(offered, p.getName());
		undo();
		assertTrue(md.profiles.getMembers().isEmpty());
	}

	@Test
	void emptyAndUsedNamesAskAgainAndCopyKeepsGenerator() {
		OccProfile staff = new OccProfile();
		staff.setName("Staff");
		PropKey key = new PropKey(null);
		staff.setProperty(key, "kept");
		edit(() -> md.profiles.add(staff));
		String offered = md.profNameGen.getCurrentName();
		// An empty name and a name already in use each bring back a message and ask again before a
		// valid name is accepted.
		run(NewObject.UI_HOOK_PROFILE, d -> name(d, ""), d -> says(d, "Please provide a name."), d -> name(d, "Staff"),
			d -> says(d, "The name \"Staff\" is already in use."), d -> {
				// Ticks Start from so the new profile copies Staff, including the custom property
				// checked below.
				all(d, JCheckBox.class).get(0).doClick();
				name(d, "Guest");
			}, d -> click(d, "Close"));
		OccProfile guest = md.profiles.getMembers().get(1);
		assertEquals("Guest", guest.getName());
		assertNotSame(staff, guest);
		assertEquals("kept", guest.getProperty(key));
		assertEquals("Staff", staff.getName());
		// Typing a name of one's own leaves the name generator where it was.
		assertEquals(offered, md.profNameGen.getCurrentName());
		run(NewObject.UI_HOOK_PROFILE, d -> click(d, "Cancel"));
		assertEquals(2, md.profiles.getMembers().size());
	}
}
