/*
 * Drives the select-by-material action through its dialogs on the freshly reloaded sample model
 * and checks the selection it leaves. Each test first sets a selection inside edit, then runs the
 * action's UI hook, answering each dialog it shows in turn, and finally compares md.selection with
 * objects looked up by name. The three cases are a selection with one material, one whose
 * materials must be narrowed through a choice dialog, and one with no materials at all.
 */
package merlin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

import merlin.actions.SelectByMaterial;
import merlin.data.ImportedGeom;
import merlin.data.material.Material;

class SelectByMaterialTest extends UiTest {
	@Test
	void selectsAllOfTheOneMaterialAndUndoRestores() {
		ImportedGeom slab = obj(ImportedGeom.class, "Slab");
		edit(() -> md.selection.set(List.of(slab)));
		// With only Slab selected there is nothing to choose, so the only dialog is the result
		// message. The expected selection then holds Slab and Wall, so the sample model must give
		// Wall the same material as Slab.
		run(SelectByMaterial.UI_HOOK, d -> says(d, "2 objects selected."));
		// Lists are compared in order, so Slab must come first, ahead of the object the action
		// added.
		assertEquals(List.of(slab, obj(ImportedGeom.class, "Wall")), md.selection.get());
		// The selection change is undoable: one undo brings back the selection set by edit above.
		undo();
		assertEquals(List.of(slab), md.selection.get());
	}

	@Test
	void severalMaterialsAskWhichOne() {
		// Selecting md.geometry spans several materials, so the hook stays enabled and the action
		// asks which material to use.
		edit(() -> md.selection.set(List.of(md.geometry)));
		assertTrue(SelectByMaterial.UI_HOOK.isEnabled());
		run(SelectByMaterial.UI_HOOK, d -> {
			JComboBox<?> mats = all(d, JComboBox.class).get(0);
			// The material list starts disabled; it has to become usable once the second radio
			// button is clicked, or the pick below would be refused by the UI.
			assertFalse(mats.isEnabled());
			all(d, JRadioButton.class).get(1).doClick();
			mats.setSelectedItem(obj(Material.class, "Glass"));
			click(d, "OK");
		}, d -> says(d, "1 objects selected."));
		assertEquals(List.of(obj(ImportedGeom.class, "Window")), md.selection.get());
	}

	@Test
	void noMaterialsSaysSo() {
		edit(() -> md.selection.set(List.of(md.materials)));
		// With only md.materials selected the hook is disabled, but run calls actionPerformed
		// directly, so the action itself must report the empty case.
		assertFalse(SelectByMaterial.UI_HOOK.isEnabled());
		run(SelectByMaterial.UI_HOOK, d -> says(d, "There are no materials in the selection."));
		// The selection is left exactly as it was.
		assertEquals(List.of(md.materials), md.selection.get());
	}
}
