/*
 * Checks that the navigator tree in the main frame follows the model's selection in both
 * directions: a selection set through edit shows as the tree's selected node, and selecting a row
 * in the tree becomes the model's selection.
 */
package merlin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

import merlin.data.egress.geom.Room;
import merlin.gui.NavigatorTree;

class StartTest extends UiTest {
	@Test
	void treeShowsModelAndIsTheSelection() {
		NavigatorTree tree = all(MerlinApp.getApp().getMainFrame(), NavigatorTree.class).get(0);
		Room lobby = obj(Room.class, "Lobby");
		edit(() -> md.selection.set(List.of(lobby)));
		// Reading and changing the tree happen on the event thread, and invokeAndWait returns only
		// after both have finished.
		onUi(() -> {
			assertSame(lobby, ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent()).getUserObject());
			// Row 0 is the first visible row, which the assertion below expects to stand for
			// md.root.
			tree.setSelectionRow(0);
		});
		// This runs after onUi has returned, so any selection update made by the tree's listeners
		// on the event thread has already happened.
		assertEquals(List.of(md.root), md.selection.get());
	}
}
