/*
 * Builds the editor for a goto-exits action as three sections in order: behavior, exit chooser and
 * action creation, with separators between them. ExitsPanel keeps its ExitChooser in step with a
 * GotoActionBuilder. When the chooser notifies its observer, the change goes to the update command
 * through updateProp. updateToProps copies the chosen exits into the builder, and updateFromProps
 * loads the builder's exits back into the chooser.
 */
package merlin.mv.gui.behaviors;

import java.util.Observable;
import java.util.Observer;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.builders.GotoActionBuilder;
import merlin.data.MerlinData;
import merlin.gui.APropEditPanel;
import merlin.gui.ExitChooser;

import thunderheadeng.gui.GridBagHelper;

public class NewGotoExitsPnl extends APropEditPanel<GotoActionBuilder> {
    public NewGotoExitsPnl() {
        super();
        // The exit chooser draws its choices from the data of the running application.
        final MerlinData data = MerlinApp.getApp().getData();

        APropEditPanel<GotoActionBuilder> behaviorPnl = new BehaviorPnl();
        APropEditPanel<GotoActionBuilder> exitPanel = new ExitsPanel(data);
        APropEditPanel<GotoActionBuilder> createPnl = new ActionCreatePnl();

        addSection(behaviorPnl);
        addSeparator();
        addSection(exitPanel);
        addSeparator();
        addSection(createPnl);
    }

    private static class ExitsPanel extends APropEditPanel<GotoActionBuilder>
    {
        private final ExitChooser d_chooser;

        public ExitsPanel(final MerlinData data)
        {
            // The panel is created with GotoActionBuilder.DEST_CHANGED, the destination-changed
            // key of the builder.
            super(GotoActionBuilder.DEST_CHANGED);
            d_chooser = new ExitChooser(data);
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
            helper.addRow(Intl.intl("Exits:"), d_chooser);

        }

        @Override
        protected void updateFromProps(final GotoActionBuilder builder)
        {
            // update display

            d_chooser.setObjs(builder.getExits());
        }

        @Override
        protected void updateToProps(final GotoActionBuilder builder)
        {
            // inform the builder

            builder.setExitsDest(d_chooser.getExits());
        }
    }
}
