/*
 * Starts the editor. main creates the single app instance, loads a model file if a path is given
 * as the first argument, and then builds the window on the Swing thread. The window has a menu bar
 * of shared actions, the navigator tree on the west, the model view in the centre and a scrollable
 * selection editor on the east. All of them are built over the same MerlinData. Other code reaches
 * the data, frame and view through the static getApp.
 */
package merlin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.FileReader;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import merlin.actions.NewBehavior;
import merlin.actions.NewFloor;
import merlin.actions.NewObject;
import merlin.actions.SelectByMaterial;
import merlin.actions.Undo;
import merlin.data.MerlinData;
import merlin.gui.NavigatorTree;
import merlin.mv.ModelView;
import merlin.mv.gui.SelectionEditorPanel;

import thunderheadeng.units.UnitSystem;

public class MerlinApp {
	/**
	 * Set once in main before the window opens, so getApp returns null until then.
	 */
	private static MerlinApp d_app;

	private final MerlinData d_data = new MerlinData();
	private JFrame d_frame;
	private ModelView d_view;

	public static void main(String[] args) throws Exception {
		d_app = new MerlinApp();
		if ( args.length > 0 )
			d_app.d_data.read(new FileReader(args[0]));
		// invokeAndWait makes main block until open has finished on the event dispatch thread.
		SwingUtilities.invokeAndWait(d_app::open);
	}

	public static MerlinApp getApp() {
		return d_app;
	}

	public MerlinData getData() {
		return d_data;
	}

	/**
	 * Both frame getters return the one main window; it stays null until open runs.
	 */
	public Frame getActiveFrame() {
		return d_frame;
	}

	public Frame getMainFrame() {
		return d_frame;
	}

	public ModelView getModelView() {
		return d_view;
	}

	public UnitSystem getUnitSystem() {
		return UnitSystem.SI;
	}

	private void open() {
		d_frame = new JFrame(Intl.intl("Evacuation Model Editor"));
		JMenuBar bar = new JMenuBar();
		JMenu edit = bar.add(new JMenu(Intl.intl("Edit")));
		edit.add(Undo.UNDO);
		JMenu model = bar.add(new JMenu(Intl.intl("Model")));
		for ( Action a : new Action[] { NewFloor.UI_HOOK, NewBehavior.MENU_HOOK, NewObject.UI_HOOK_PROFILE,
				NewObject.UI_HOOK_VEHICLE_SHAPE, NewObject.UI_HOOK_ASSISTED_EVAC_TEAM, SelectByMaterial.UI_HOOK } )
			model.add(a);
		d_frame.setJMenuBar(bar);
		d_view = new ModelView(d_data);
		d_frame.add(new JScrollPane(new NavigatorTree(d_data, NewBehavior.CONTEXT_HOOK, NewObject.UI_HOOK_PROFILE,
			NewObject.UI_HOOK_VEHICLE_SHAPE, NewObject.UI_HOOK_ASSISTED_EVAC_TEAM, SelectByMaterial.UI_HOOK)), BorderLayout.WEST);
		d_frame.add(d_view);
		JScrollPane props = new JScrollPane(new SelectionEditorPanel(d_data));
		props.setPreferredSize(new Dimension(300, 400));
		d_frame.add(props, BorderLayout.EAST);
		// Closing the main window ends the whole program.
		d_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		d_frame.pack();
		d_frame.setVisible(true);
	}
}
