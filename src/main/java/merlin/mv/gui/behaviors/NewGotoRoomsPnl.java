/*
 * Builds the editor for a goto-rooms action as three sections in order: behavior, room chooser and
 * action creation, with separators between them. RoomsPanel keeps its RoomChooser in step with a
 * GotoActionBuilder. A chooser notification is sent to the update command through updateProp, and
 * updateToProps writes the chosen rooms into the builder. updateFromProps reloads the chooser from
 * the builder. It sets the selected rooms and the builder's room filter, and it decides whether an
 * any option is allowed from that filter.
 */
package merlin.mv.gui.behaviors;

import java.util.Observable;
import java.util.Observer;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.builders.GotoActionBuilder;
import merlin.data.MerlinData;
import merlin.data.egress.scripting.GotoRooms;
import merlin.gui.APropEditPanel;
import merlin.gui.RoomChooser;

import thunderheadeng.gui.GridBagHelper;

public class NewGotoRoomsPnl extends APropEditPanel<GotoActionBuilder> {
    public NewGotoRoomsPnl() {
        super();
        // The room chooser draws its choices from the data of the running application.
        final MerlinData data = MerlinApp.getApp().getData();

        APropEditPanel<GotoActionBuilder> behaviorPnl = new BehaviorPnl();
        APropEditPanel<GotoActionBuilder> roomsPnl = new RoomsPanel(data);
        APropEditPanel<GotoActionBuilder> createPnl = new ActionCreatePnl();

        addSection(behaviorPnl);
        addSeparator();
        addSection(roomsPnl);
        addSeparator();
        addSection(createPnl);
    }

    private static class RoomsPanel extends APropEditPanel<GotoActionBuilder>
    {
        private final RoomChooser d_chooser;

        public RoomsPanel(final MerlinData data)
        {
            // The panel is created with GotoActionBuilder.DEST_CHANGED, the destination-changed
            // key of the builder.
            super(GotoActionBuilder.DEST_CHANGED);
            d_chooser = new RoomChooser(data);
            // Every notification from the chooser is passed on as an update to the command,
            // whatever argument it carries.
            d_chooser.addObserver(new Observer()
            {
                @Override
                public void update(final Observable p_o, final Object p_arg)
                {
                    // inform the command

                    getUpdateToCommand().updateProp(d_chooser, true);
                }

            });
            GridBagHelper helper = new GridBagHelper(this);
            helper.addRow(Intl.intl("Rooms:"), d_chooser);

        }

        @Override
        protected void updateFromProps(final GotoActionBuilder builder)
        {
            // update display

            d_chooser.setObjs(builder.getRooms());
            // The filter is read again on each refresh, so a filter change in the builder appears
            // the next time the panel is updated from it.
            d_chooser.setFilter(builder.getRoomsFilter());
            // Whether the any option is allowed comes from GotoRooms.getAnyAllowed on that same
            // filter, so it stays consistent with the filter just set.
            d_chooser.setAnyAllowed(GotoRooms.getAnyAllowed(builder.getRoomsFilter()));
        }

        @Override
        protected void updateToProps(final GotoActionBuilder builder)
        {
            // inform the builder

            builder.setRoomsDest(d_chooser.getRooms());
        }
    }
}
