/*
 * Builds the actions that add a named occupant profile, vehicle shape or assisted evacuation team,
 * using lambdas for the parent composite, the name generator and the edit dialog. add gathers the
 * names already in use under the read lock and prompts through data.ui until it gets an acceptable
 * name. Under the write lock, newObj then clones the chosen base object or instantiates the class,
 * names the object, advances the generator if its suggested name was taken, and appends the object
 * in one undo group. The edit dialog can then be opened on it. promptForName applies the same name
 * checks for renaming, without creating anything.
 */
package merlin.actions;

import java.awt.Component;
import java.awt.Window;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import lombok.SneakyThrows;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.data.AssistedEvacTeam;
import merlin.data.AssistedEvacTeamComp;
import merlin.data.Composite;
import merlin.data.ICompElement;
import merlin.data.IMerlinObj;
import merlin.data.INameGenerator;
import merlin.data.MerlinData;
import merlin.data.egress.agents.OccProfile;
import merlin.data.egress.agents.OccProfileComp;
import merlin.data.egress.agents.VehicleShape;
import merlin.data.egress.agents.VehicleShapeComp;
import merlin.gui.AssistedEvacTeamsDlg;
import merlin.gui.NewDlg;
import merlin.gui.ProfilesDlg;
import merlin.gui.VehicleShapesDlg;

import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;
import thunderheadeng.util.Pair;

/**
 * Generic "newer" for objects that can be added to a top-level composite element.
 * This edits the data model directly, not in the UI thread. 
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public class NewObject<T extends ICompElement> extends AMerlinOp implements IEventObserver {
	
	// == Static Factory Entries ====================================================================
	
	public static final UIHook UI_HOOK_PROFILE = new UIHook(new NewObject<>(OccProfile.class,
			(data) -> data.profiles, (data) -> data.profNameGen, (manager, profile) -> {
				// Each edit lambda builds its dialog on the app's main frame and unit system,
				// initialises it with the app data, the EditObjects manager and the object, and
				// opens it modally.
				ProfilesDlg dlg = new ProfilesDlg(MerlinApp.getApp().getMainFrame(), MerlinApp.getApp().getUnitSystem());
				dlg.init(MerlinApp.getApp().getData(), manager, profile);
				dlg.doModal();
			},
			Intl.intl("New Profile"), OccProfile.PROP_NAME, OccProfileComp.class),
			Intl.intl("Add a Profile..."));
	
	public static final UIHook UI_HOOK_VEHICLE_SHAPE = new UIHook(new NewObject<>(VehicleShape.class,
			(data) -> data.vehicleShapes, (data) -> data.vehicleShapeNameGen, (manager, shape) -> {
				VehicleShapesDlg dlg = new VehicleShapesDlg(MerlinApp.getApp().getMainFrame(),
						MerlinApp.getApp().getUnitSystem());
				dlg.init(MerlinApp.getApp().getData(), manager, shape);
				dlg.doModal();
			},
			Intl.intl("New Vehicle Shape"), VehicleShape.PROP_NAME, VehicleShapeComp.class),
			Intl.intl("Add a Vehicle Shape..."));

	public static final UIHook UI_HOOK_ASSISTED_EVAC_TEAM = new UIHook(new NewObject<>(AssistedEvacTeam.class,
			(data) -> data.assistedEvacTeams, (data) -> data.assistedEvacTeamNameGen, (manager, team) -> {
				AssistedEvacTeamsDlg dlg = new AssistedEvacTeamsDlg(MerlinApp.getApp().getMainFrame(),
						MerlinApp.getApp().getUnitSystem());
				dlg.init(MerlinApp.getApp().getData(), manager, team);
				dlg.doModal();
			},
			Intl.intl("New Assisted Evacuation Team"), AssistedEvacTeam.PROP_NAME, AssistedEvacTeamComp.class),
			Intl.intl("Add an Assisted Evacuation Team..."));
	
	// ==============================================================================================

	/**
	 * Fetch the name generator from the data model.  Implemented as a lambda in the factory.
	 */
	private Function<MerlinData, INameGenerator> d_getNameGenerator;
	
	/**
	 * Fetch the composite parent to add to the data model.  Implemented as a lambda in the factory.
	 */
	private Function<MerlinData, Composite<? super T>> d_getRoot;
	
	/**
	 * Opens the edit dialog to edit the object after adding.
	 */
	private BiConsumer<EditObjects.CompositeManager<T>, T> d_createEditDlg;
	
	/**
	 * Reflection helper.
	 */
	private Class<T> d_clazz;
	
	/**
	 * Property name used for both editing and adding.
	 */
	private Object d_propName;
	
	/**
	 * Message printed inside the dialog box when adding.
	 */
	private String d_newMsg;
	
	/**
	 * Necessary to enable the context menu action.
	 */
	private Class d_compClass;
	
	
	/**
	 * Create a "newer" for objects that can be added to a top-level composite element.
	 */
	public NewObject(Class<T> clazz,
					  Function<MerlinData, Composite<? super T>> getRoot,
					  Function<MerlinData, INameGenerator> getNameGenerator,
					  BiConsumer<EditObjects.CompositeManager<T>, T> createEditDlg,
					  String newMsg, Object propName, Class compClass) {
		d_clazz = clazz;
		d_getRoot = getRoot;
		d_getNameGenerator = getNameGenerator;
		d_createEditDlg = createEditDlg;
		d_newMsg = newMsg;
		d_propName = propName;
		d_compClass = compClass;
		// Every instance, including the ones used from the main menu, registers for selection
		// changes on compClass. update then enables it only while the selection is exclusively of
		// that composite type.
		SelectionObserver.add(this, compClass);
		update(null);
	}

	public void update(Events csevts) {
		setEnabled(MerlinApp.getApp().getData().selection.isExclusive(d_compClass));
	}
	
	public void run(MerlinApp app, MerlinData data) {
		add(app, data, true);
	}
	
	// With open false the object is added but no edit dialog is shown afterwards.
	public void add(MerlinApp app, MerlinData data, boolean open) {
		// check for name
		String name;
		T baseObj;
		Pair<String,T> o;
		data.beginRead();
		try {
			// The generator's current name is only read here as the suggestion; newObj advances it
			// only if that name is actually used.
			String initName = d_getNameGenerator.apply(data).getCurrentName();
			Composite<? super T> root = d_getRoot.apply(data);
			o = promptForNewObject(app.getActiveFrame(), data, initName,
				root, d_clazz, d_newMsg, d_propName);
			// A null pair means the user cancelled, and the finally still releases the read lock.
			if ( o == null ) return;
			name = o.v1;
			baseObj = o.v2;
		} finally {
			data.endRead();
		}
		
		data.beginWrite();
		T newObj;
		try {
			// newObj takes no lock of its own, so callers must already hold the write lock, as
			// this one does.
			newObj = newObj(data, baseObj, name, d_clazz, d_newMsg, d_getRoot, d_getNameGenerator);
		} finally {
			data.endWrite();
		}
		// The edit dialog opens after the write lock is released, and the root is fetched again
		// for it.
		if ( open )
			EditObjects.editObject(app, data, newObj, d_propName, d_getRoot.apply(data), d_createEditDlg);
	}
	
	
	@SneakyThrows
	public static <T extends ICompElement> T newObj(MerlinData data, T baseObj,
			String name, Class<T> clazz, String newMsg,
			Function<MerlinData, Composite<? super T>> getRoot,
			Function<MerlinData, INameGenerator> getNameGenerator) {
		T newObj = null;
		Undo.begin(Intl.intl(newMsg));
		try {
			// A chosen base object is cloned. Otherwise the class's no-argument constructor is
			// called by reflection. If reflection fails, the exception is printed, Undo.end still
			// runs and null is returned.
			newObj = ( baseObj != null ) ? (T)baseObj.clone() : clazz.newInstance();
			newObj.setName(name);
			INameGenerator nameGen = getNameGenerator.apply(data);
			// If the generator suggests name A and the user keeps A, the generator moves on so the
			// next suggestion differs. If the user types B instead, A stays the suggestion.
			if ( name.equals(nameGen.getCurrentName()) )
				nameGen.nextName();
			Composite<? super T> root = getRoot.apply(data);
			// Inserting at the current member count appends the new object after all existing
			// members.
			AddObject.add(data, root, root.getMembers().size(), newObj);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally { Undo.end(data); }
		return newObj;
	}
	
	// Rename path: a plain input box replaces NewDlg, no base object is offered, and the result is
	// the accepted name or null on cancel.
	public static String promptForName(Component owner, MerlinData data, String initName,
									   Composite<? extends ICompElement> root, Class clazz,
									   String title, Object propName)
	{
		Pair<String,IMerlinObj> name = NewObject.<IMerlinObj>promptForNameOnEQ(data, owner, initName,
			NewObject.getInUseNames(data, root, propName), false, clazz, title);
		return name != null ? name.v1 : null;
	}
	
	public static <T extends IMerlinObj> Pair<String,T> promptForNewObject(Component c, MerlinData data, String initName, Composite<? extends ICompElement> root, Class<T> clazz, String title, Object propName) {
		return promptForNameOnEQ(data, c, initName, getInUseNames(data, root, propName), true, clazz, title);
	}

	private static <T extends IMerlinObj> Pair<String, T> promptForNameOnEQ(MerlinData data, Component c, String initName, Collection<String> inUse, boolean newObj, Class clazz, String title) {
		// Wrapping the prompt in a Callable lets data.ui hand the dialog's result back to the
		// caller.
		return data.ui(new Callable<Pair<String,T>>() {
			public Pair<String, T> call() throws Exception {
				return NewObject.<T>promptForName(c, initName, inUse, newObj, clazz, title);
			}
		});
	}

	private static <T extends IMerlinObj> Pair<String,T> promptForName(Component c, String initName, Collection<String> inUse, boolean newObj, Class clazz, String title) {
		String v;
		T baseObj = null;
		boolean used;
		boolean valid;
		boolean unchanged;
		// The loop repeats until the name is non-empty and either equals initName or is not in
		// use. For example, with initName A and names A and B in use: an empty name is rejected, B
		// is rejected as taken, and A (unchanged) or C is accepted.
		do {
			if ( newObj ) {
				NewDlg<T> dlg = new NewDlg<T>(
					(c instanceof Window) ? (Window)c : SwingUtilities.getWindowAncestor(c), MerlinApp.getApp().getData(), title, initName, clazz);
				if ( dlg.doModal() != 1 )
					return null;
				v = dlg.getName();
				baseObj = dlg.getBaseObject();
			} else {
				v = JOptionPane.showInputDialog(c, Intl.intl("Name"), initName);
				// showInputDialog returns null on cancel, which ends the prompt with null.
				if ( v == null ) return null;
			}
			valid = (v.length() > 0);
			unchanged = initName.equals(v);
			used = inUse.contains(v);
			if ( !valid )
				JOptionPane.showMessageDialog(c, Intl.intl("Please provide a name."),
						Intl.intl("Invalid Entry"), JOptionPane.ERROR_MESSAGE);
			else if ( !unchanged && used )
				JOptionPane.showMessageDialog(c, String.format(
						Intl.intl("The name \"%s\" is already in use."), v),
						Intl.intl("Invalid Entry"), JOptionPane.ERROR_MESSAGE);

		} while ( !valid || (!unchanged && used) );
		
		// On the rename path baseObj stays null, so only the name is meaningful there.
		return new Pair(v, baseObj);
	}
	
	private static Set<String> getInUseNames(MerlinData md, Composite<? extends ICompElement> elems, Object propName) {
		// The names are each member's propName property cast to String. The linked set drops
		// duplicates and keeps member order.
		Set<String> names = new LinkedHashSet<String>();
		for ( ICompElement child : elems.getMembers() )
			names.add((String)child.getProperty(propName));
		return names;
	}
	
}
