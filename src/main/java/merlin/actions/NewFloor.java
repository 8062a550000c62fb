/*
 * Creates a floor at a height the user types in or picks in the model view. run opens a modeless
 * dialog and starts z-point picking, and each pick fills in the dialog's height. OK runs
 * createFloorOp, while every dialog exit stops picking. createFloorOp wraps createFloor in its own
 * write lock and undo group. createFloor adds the floor, reorders the floors by working Z, can
 * move the egress components between the new floor and the next one up onto it, and can make it
 * the active floor.
 */
package merlin.actions;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.data.MerlinData;
import merlin.data.egress.Floor;
import merlin.data.egress.geom.IEgressComp;
import merlin.geom.Geometry;
import merlin.geom.IMerlinGeomSrc;
import merlin.gui.NewFloorDlg;
import merlin.mv.ModelView;
import merlin.mv.tools.ZPickListener;

import thunderheadeng.geometry.ConvexHull;
import thunderheadeng.geometry.Plane3d;
import thunderheadeng.geometry.search.CollResult;
import thunderheadeng.gui.AbstractDlgListener;
import thunderheadeng.units.UnitDouble;
import thunderheadeng.units.UnitPoint3D;

public class NewFloor extends AMerlinOp {
	
	public static final UIHook UI_HOOK = new UIHook(new NewFloor(), Intl.intl("New Floor..."));

	// remembered between uses of the dialog
	private boolean d_resortComps = true;

	public void run(MerlinApp app, final MerlinData md) {
		final ModelView mv = app.getModelView();
		
		final NewFloorDlg dlg = new NewFloorDlg(app.getMainFrame());
		dlg.setAutoResort(d_resortComps);
		ZPickListener pl = new ZPickListener() {
			final Set<UnitDouble> pickedHeights = new HashSet<>();
			public void pointPicked(IMerlinGeomSrc geom, UnitPoint3D pt) {
				// A pick only updates the height shown in the dialog; no floor is created until OK
				// is pressed.
				dlg.setFloorLoc(pt.zu());
			}
			public void stopPicking() {}
		};
		
		dlg.addDlgListener(new AbstractDlgListener() {
			public void okPressed() {
				d_resortComps = dlg.getAutoResort();
				// The dialog's setActive() result is passed as the flag that decides whether the
				// new floor becomes the active one.
				createFloorOp(null, md, dlg.getFloorLoc(), dlg.setActive(), d_resortComps);
				mv.stopChoosingPoints();
			}
			public void cancelPressed() {
				mv.stopChoosingPoints();
			}
			public void closePressed() {
				mv.stopChoosingPoints();
			}
		});
		dlg.doModeless();

		// Picking starts only after the dialog is shown, and it is stopped from each of the three
		// listener callbacks.
		md.ui(() -> mv.startChoosingPoints(pl));

	}


	private static void createFloorOp(Component parent, final MerlinData md,
			final UnitDouble loc, final boolean setActive, final boolean resortComps) {
		// Running the creation as its own AMerlinOp through UIHook.run gives it its own write lock
		// and undo group, separate from the dialog callback.
		UIHook.run(parent, "NewFloor.createFloorOp", new AMerlinOp() {
			public void run(MerlinApp app, MerlinData mdata) {
				mdata.beginWrite();
				try {
					// Undo.begin and Undo.end bracket the restore entry, the reorder entry and any
					// resort or active-floor changes, so undo treats them as one step.
					Undo.begin(Intl.intl("New Floor"));
					createFloor(mdata, loc, setActive, resortComps);
					Undo.end(mdata);
				} finally {
					mdata.endWrite();
				}
			}
		}, 0);
	}
	
	public static Floor createFloor(MerlinData md, UnitDouble loc, boolean setActive, boolean resortComps) {
		Floor f = new Floor(loc);
		// The restore entry is recorded before the add, so undo can return floors to its earlier
		// contents.
		Undo.insertUndoEntry_restore(md, md.floors);
		md.floors.add(f);
		// The reorder goes from the current member order, with the new floor last, to the order
		// sorted by working Z. The result of perform is what gets recorded for undo.
		Undo.insertEntry(md, new ReorderGroupOp(md.floors,
			new ArrayList<Floor>(md.floors.getMembers(Floor.class)), sortFloors(md)).perform(md.selection));
		
		if ( resortComps )
			resortEgressComponents(md, f);
		
		if ( setActive )
			SetActiveFloor.setActiveFloor(md, f);

		return f;
	}
	
	private static List<Floor> sortFloors(MerlinData md) {
		List<Floor> floors = new ArrayList<Floor>(md.floors.getMembers(Floor.class));
		Collections.sort(floors, new Comparator<Floor>() {
			@Override
			public int compare(Floor f1, Floor f2) {
				// Floors are compared only by working Z. Collections.sort is stable, so floors at
				// equal heights keep their current relative order.
				return f1.getWorkingZ().compareTo(f2.getWorkingZ());
			}
		});
		return floors;
	}
	
	private static void resortEgressComponents(MerlinData md, Floor f) {
		// Called with the new floor's own Z, this should return that floor at index 0 and the next
		// floor up, or null, at index 1, as the assert checks.
		Floor[] ff = md.floors.getSurroundingFloors(f.getWorkingZ(), 0);
		assert ff[0] == f;
		Floor above = ff[1];
		Plane3d belowPlane = getWorkingPlane(f, -1);
		Plane3d abovePlane = above != null ? getWorkingPlane(above, 1) : null;
		// With no floor above, the region is bounded by the lower plane alone and has no upper
		// limit.
		ConvexHull region = above != null ? new ConvexHull(new Plane3d[] { belowPlane, abovePlane })
										  : new ConvexHull(new Plane3d[] { belowPlane });
		
		List<IEgressComp> coll = new ArrayList<IEgressComp>();
		md.geomLocation.getLocator().find(region, new CollResult(coll, IEgressComp.class), true);

		// Only components under the floors composite in the hierarchy are kept, and they are
		// resorted with the new floor as the only candidate floor.
		coll = coll.stream().filter(c -> md.hierarchy.isDescendent(md.floors, c)).collect(Collectors.toList());
		FloorSortActions.resortComponents(md, coll, Arrays.asList(f));
	}
	
	private static Plane3d getWorkingPlane(Floor f, double dz) {
		// For working Z = 3.0, dz = -1 gives zu = 3.0 - 1.0e-6 = 2.999999. dz = 1 gives zu = -3.0
		// + 1.0e-6 = -2.999999.
		double zu = -(dz * f.getWorkingZ().getValue(Geometry.LENGTH_UNIT));
		// Read as dz*z + zu = 0, both planes lie at their floor's Z minus 1.0e-6 (2.999999 for Z =
		// 3.0). The region therefore runs from just below the new floor to just below the floor
		// above.
		zu += dz*1.0e-6;
		return new Plane3d(0, 0, dz, zu);
	}
}
