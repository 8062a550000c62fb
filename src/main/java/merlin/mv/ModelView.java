/*
 * Observes the model data, repaints on every event, and paints under a read lock. Point picking is
 * a mode. startChoosingPoints installs a listener and a crosshair cursor. Each click then converts
 * pixels back into model X and Z, with Y fixed at 0. stopChoosingPoints ends the mode before it
 * tells the listener.
 */
package merlin.mv;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import merlin.data.MerlinData;
import merlin.data.egress.Floor;
import merlin.data.egress.geom.IEgressComp;
import merlin.geom.Geometry;
import merlin.mv.tools.ZPickListener;

import thunderheadeng.units.UnitPoint3D;
import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;

// Plain stand-in of the 3D model view (a renderer): it draws the floors, the active one in blue,
// and the egress components flat from the side, SCALE pixels a metre; a click picks a point.
public class ModelView extends JPanel implements IEventObserver {
	public static final int SCALE = 20;

	private final MerlinData d_md;
	private ZPickListener d_picker;

	public ModelView(MerlinData md) {
		d_md = md;
		setPreferredSize(new Dimension(500, 400));
		setBackground(Color.WHITE);
		md.addObserver(this);
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if ( d_picker != null )
					d_picker.pointPicked(null, new UnitPoint3D((e.getX() - SCALE) / (double) SCALE, 0,
						(getHeight() - SCALE - e.getY()) / (double) SCALE, Geometry.LENGTH_UNIT));
			}
		});
	}

	public void update(Events evts) {
		repaint();
	}

	public void startChoosingPoints(ZPickListener l) {
		d_picker = l;
		setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
	}

	public void stopChoosingPoints() {
		// The listener is cleared before stopPicking, so any call back into this view during
		// stopPicking finds the mode already off.
		ZPickListener l = d_picker;
		d_picker = null;
		setCursor(null);
		if ( l != null )
			l.stopPicking();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		d_md.beginRead();
		try {
			for ( Floor f : d_md.floors.getMembers() ) {
				int y = y(f.getWorkingZ().getValue(Geometry.LENGTH_UNIT));
				// The active floor is matched by identity.
				g.setColor(f == d_md.activeFloor ? Color.BLUE : Color.GRAY);
				g.drawLine(0, y, getWidth(), y);
				g.drawString(f.getName(), 2, y - 2);
				for ( IEgressComp c : f.getMembers() ) {
					double[] b = c.getBounds();
					// A bar 4 pixels high at height b[2], running from b[0] to b[3] across and
					// padded by 2 pixels so a zero-width component still shows.
					g.fillRect(SCALE + (int) (b[0] * SCALE), y(b[2]) - 2, (int) ((b[3] - b[0]) * SCALE) + 2, 4);
				}
			}
		} finally {
			d_md.endRead();
		}
	}

	private int y(double z) {
		// Flips Z so that up is up, with a SCALE-pixel bottom margin: on a 400-pixel panel, z = 4
		// maps to 400 - 20 - 80 = 300.
		return getHeight() - SCALE - (int) (z * SCALE);
	}
}
