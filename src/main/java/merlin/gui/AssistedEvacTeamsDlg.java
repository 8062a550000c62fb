/*
 * A dialog for assisted evacuation teams, built on ObjectsDlg with the given owner frame and a
 * matching title.
 */
package merlin.gui;

import java.awt.Frame;

import merlin.Intl;
import merlin.data.AssistedEvacTeam;

import thunderheadeng.units.UnitSystem;

public class AssistedEvacTeamsDlg extends ObjectsDlg<AssistedEvacTeam> {
	public AssistedEvacTeamsDlg(Frame owner, UnitSystem units) {
		super(owner, Intl.intl("Assisted Evacuation Teams"));
	}
}
