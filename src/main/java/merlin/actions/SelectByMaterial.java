/*
 * Selects every object that references a chosen material found through the current selection. The
 * action is enabled while the deep selection contains an ImportedGeom. run works under the read
 * lock: it collects materials from Dependencies.getObjReferences filtered by the selection, asks
 * which one to match when there are several, then collects every object that references the chosen
 * materials. It then takes the write lock, replaces the selection inside an undo group, and
 * reports how many objects were selected.
 */
package merlin.actions;

import java.awt.GridBagConstraints;
import java.util.Collection;
import java.util.Set;

import javax.swing.JOptionPane;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.data.IMerlinObj;
import merlin.data.ImportedGeom;
import merlin.data.MerlinData;
import merlin.data.material.Material;
import merlin.gui.MerlinComboBox;
import merlin.util.Dependencies;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.LinkStatus;
import thunderheadeng.gui.guiButtonGroup;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.gui.guiRadioButton;
import thunderheadeng.util.Events;
import thunderheadeng.util.Filters;
import thunderheadeng.util.IEventObserver;
import thunderheadeng.util.LinkedIdentityHashSet;
import thunderheadeng.util.Sets;

public class SelectByMaterial extends AMerlinOp implements IEventObserver {

	/**
	 * The UI hook for this operation
	 */
	public static final UIHook UI_HOOK = new UIHook(new SelectByMaterial(), Intl.intl("Select All by Material..."));
	
	public SelectByMaterial() {
		SelectionObserver.add(this, ImportedGeom.class);
		update(null);
	}

	/**
	 * Enablement depends only on this set of deep-selected ImportedGeom objects, not on whether
	 * any material is actually found.
	 */
	protected Collection<ImportedGeom> getObjs(MerlinData md) {
		return md.selection.getDeepSelected(ImportedGeom.class);
	}

	public void update(Events csevts) {
		setEnabled( !getObjs(MerlinApp.getApp().getData()).isEmpty() );
	}
	
	@Override
	public void run(final MerlinApp app, MerlinData mdata) {
		Collection<Material> chosen;

		Set<Material> materials = new LinkedIdentityHashSet<Material>();
		Set<IMerlinObj> toSelect = new LinkedIdentityHashSet<IMerlinObj>();

		mdata.beginRead();
		try {
			// get the unique materials of the selection
			materials.addAll(Dependencies.getObjReferences(mdata, Material.class,
				mat -> mdata.selection.isSelected(mat)));
			
			// Returning here, and after a cancel below, still releases the read lock through the
			// finally.
			if ( materials.isEmpty() ) {
				JOptionPane.showMessageDialog(app.getActiveFrame(),
						Intl.intl("There are no materials in the selection."),
						Intl.intl("No Materials in Selection"), JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			
			// With exactly one material no question is asked, and it is matched directly.
			if ( materials.size() == 1 )
				chosen = materials;
			else {
				guiRadioButton any = new guiRadioButton(Intl.intl("Any"));
				guiRadioButton specific = new guiRadioButton("");
				new guiButtonGroup(any, specific);
				// The combo box lists only the materials found in the selection.
				MerlinComboBox<Material> mats = new MerlinComboBox<Material>(mdata, Material.class, Filters.accept(materials));
				LinkStatus.link(specific, mats);
				
				guiPanel panel = new guiPanel();
				GridBagHelper h = new GridBagHelper(panel);
				h.addRow(Intl.intl("The selection contains multiple materials.  Which one should be matched?"), GridBagConstraints.NONE);
				h.indent();
				h.addRow(any, GridBagConstraints.NONE);
				h.addRow(specific, mats, GridBagConstraints.NONE);
				h.finalizeRows();
				
				// Any is preselected, so pressing OK without changes matches every material found.
				any.setSelected(true);
				

				if ( JOptionPane.showConfirmDialog(app.getActiveFrame(), panel,
						Intl.intl("Which Material?"), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION )
					return;
				
				if ( any.isSelected() )
					chosen = materials;
				else {
					// Choosing a specific material gives a one-element set holding the combo box's
					// current item.
					chosen = Sets.fromArrayIHS((Material) mats.getSelectedItem());
				}
			}
			
			// get the objects to select
			Dependencies.getObjReferences(mdata, Material.class, Filters.<Material>accept(chosen),
				(obj, mat) -> toSelect.add(obj));
				
		} finally { mdata.endRead(); }
		
		if ( toSelect.isEmpty() ) {
			// Assertions are usually disabled, and then an empty result just returns, with no
			// selection change and no message.
			assert false;	// UI-filtering logic missed something
			return;
		}

		mdata.beginWrite();
		try {
			Undo.begin(Intl.intl("Select All by Material"));
			// The selection is replaced rather than extended, and it is recorded as one undo step.
			mdata.selection.set(toSelect);
			Undo.end(mdata);
		} finally { mdata.endWrite(); }
		
		// The count is the number of distinct objects collected, and the message is shown after
		// the write lock is released.
		JOptionPane.showMessageDialog(app.getActiveFrame(),
				String.format(Intl.intl("%d objects selected."), toSelect.size()),
				Intl.intl("Selected Objects"), JOptionPane.INFORMATION_MESSAGE);

	}

}
