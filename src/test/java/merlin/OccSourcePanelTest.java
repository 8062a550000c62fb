/*
 * UI tests for the occupant source editor. They check that controls show values shared by all
 * selected sources, that edits reach every source, that undo reverts the last step, and that
 * differing values show as blank.
 */
package merlin;

import static merlin.data.OccSourceObj.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import merlin.data.OccSourceObj;
import merlin.data.egress.agents.OccProfile;
import merlin.data.egress.geom.Room;
import merlin.data.value.ConstFunction1d;
import merlin.mv.gui.SelectionEditorPanel;

import thunderheadeng.util.stat.Urn;

class OccSourcePanelTest extends UiTest {
	/**
	 * Shared by both tests; it is named and added in the first one.
	 */
	static final OccProfile staff = new OccProfile();

	// text fields: flow rate, profile weights; combo boxes: enforce flow rate, component
	static <T> T control(Class<T> type, int i) {
		return all(all(MerlinApp.getApp().getMainFrame(), SelectionEditorPanel.class).get(0), type).get(i);
	}

	@Test
	void showsAndSetsEachPropertyOfAllSelectedSources() {
		List<OccSourceObj> srcs = md.getAll(OccSourceObj.class);
		staff.setName("Staff");
		edit(() -> {
			md.profiles.add(staff);
			md.selection.set(srcs);
		});
		onUi(() -> {
			assertEquals("1.0", control(JTextField.class, 0).getText());
			assertEquals("No", control(JComboBox.class, 0).getSelectedItem());
			// With several sources selected, the component combo is empty and disabled.
			assertNull(control(JComboBox.class, 1).getSelectedItem());
			assertFalse(control(JComboBox.class, 1).isEnabled());
			control(JTextField.class, 0).setText("2.5");
			// postActionEvent stands for pressing Enter, which commits the text through the
			// editor's action listener.
			control(JTextField.class, 0).postActionEvent();
			control(JComboBox.class, 0).setSelectedItem("Yes");
			control(JTextField.class, 1).setText("3");
			control(JTextField.class, 1).postActionEvent();
			control(JTextField.class, 0).setText("");
			// Committing blank text last does not clear the flow rate; the checks below still find
			// 2.5.
			control(JTextField.class, 0).postActionEvent();
		});
		for ( OccSourceObj s : srcs ) {
			assertEquals(new ConstFunction1d(2.5), s.getProperty(PROP_FLOW_RATE));
			assertEquals(new Urn<>(true), s.getProperty(PROP_ENFORCE_FLOWRATE));
			assertEquals(new Urn<>(Map.of(staff, 3.0)), s.getProperty(PROP_PROFILE_DIST));
		}
		undo();
		// One undo clears the profile weights again.
		assertNull(srcs.get(1).getProperty(PROP_PROFILE_DIST));
		edit(() -> srcs.get(0).setProperty(PROP_FLOW_RATE, new ConstFunction1d(4)));
		// Once the sources' flow rates differ, the field is blank.
		onUi(() -> assertEquals("", control(JTextField.class, 0).getText()));
	}

	@Test
	void componentIsSetOnDoorSourcesOnly() {
		OccSourceObj door = obj(OccSourceObj.class, "Door Source");
		edit(() -> md.selection.set(List.of(door)));
		onUi(() -> {
			assertTrue(control(JComboBox.class, 1).isEnabled());
			control(JComboBox.class, 1).setSelectedItem(obj(Room.class, "Hall"));
		});
		// With a single door source selected, the combo is enabled and sets the source's
		// component.
		assertSame(obj(Room.class, "Hall"), door.getProperty(PROP_COMPONENT));
	}
}
