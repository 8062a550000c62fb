/*
 * An ObjectsDlg titled for occupant profiles; it is filled through init like any ObjectsDlg.
 */
package merlin.gui;

import java.awt.Frame;

import merlin.Intl;
import merlin.data.egress.agents.OccProfile;

import thunderheadeng.units.UnitSystem;

public class ProfilesDlg extends ObjectsDlg<OccProfile> {
	public ProfilesDlg(Frame owner, UnitSystem units) {
		super(owner, Intl.intl("Profiles"));
	}
}
