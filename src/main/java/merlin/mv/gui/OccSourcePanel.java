/*
 * Builds the two editor panels for occupant source properties: flow rate and an enforce-flow-rate
 * yes/no choice go in the first, and the profile distribution, behavior distribution and target
 * component go in the second. Each control is tied to one OccSourceObj property by an
 * APropConnection subclass. Its listener calls onControlChanged. Its setProp writes the control's
 * value to the selected elements through setPropRecursive, with an undo message. Its initFromProp
 * reads the value for the current selection back into the control and then clears the modified
 * flag. A selection whose values differ or do not support the property yields the NON_UNIFORM or
 * NOT_SUPPORTED sentinel, and each connection maps that to an empty or non-uniform display.
 */
package merlin.mv.gui;

import static merlin.data.OccSourceObj.PROP_BEHAVIOR_DIST;
import static merlin.data.OccSourceObj.PROP_COMPONENT;
import static merlin.data.OccSourceObj.PROP_ENFORCE_FLOWRATE;
import static merlin.data.OccSourceObj.PROP_FLOW_RATE;
import static merlin.data.OccSourceObj.PROP_PROFILE_DIST;
import static merlin.mv.gui.SelectionEditorPanel.setPropRecursive;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import merlin.Intl;
import merlin.MerlinApp;
import merlin.actions.CompElementActions.DefProp;
import merlin.actions.CompElementActions.IObjectProp;
import merlin.data.ICompElement;
import merlin.data.MerlinData;
import merlin.data.OccSourceObj;
import merlin.data.egress.agents.OccProfile;
import merlin.data.egress.geom.EgressDoor;
import merlin.data.egress.geom.IEgressComp;
import merlin.data.egress.scripting.Behavior;
import merlin.data.value.IFunction1d;
import merlin.gui.DiscreteChooser;
import merlin.gui.DistributionEditor;
import merlin.gui.value.AValEditor;
import merlin.gui.value.Function1dEditorFactory;
import merlin.gui.value.IValEditor;
import merlin.gui.value.MultiValEditor;
import merlin.mv.gui.SelectionEditorPanel.APropConnection;
import merlin.mv.gui.SelectionEditorPanel.EditorPanel;
import merlin.util.Property;

import thunderheadeng.gui.GridBagHelper;
import thunderheadeng.gui.guiComboBox;
import thunderheadeng.gui.guiLabel;
import thunderheadeng.gui.guiPanel;
import thunderheadeng.util.Predicates;
import thunderheadeng.util.TypeFilter;
import thunderheadeng.util.stat.IUrn;
import thunderheadeng.util.stat.Urn;

public class OccSourcePanel
{
    private EditorPanel d_masterPanel1;
	private EditorPanel d_masterPanel2;
    /**
     * Created at the field so the GridBagHelper built first in the constructor has a panel to
     * fill.
     */
    private EditorPanel d_flowRatePnl = new EditorPanel();
    private EditorPanel d_profilesDistPnl;
    private EditorPanel d_behaviorsDistPnl;
	private CompPanel d_componentPanel;

    public OccSourcePanel(final MerlinData data)
	{
		final GridBagHelper helper = new GridBagHelper(d_flowRatePnl);
		// The default supplier casts PROP_FLOW_RATE.defVal to IFunction1d. The editor's component
		// is cast to MultiValEditor when the connection is made below, so the factory must hand
		// back that component type or construction fails with a ClassCastException.
		final IValEditor f1dFlowRate = Function1dEditorFactory.nullable(PROP_FLOW_RATE, false, "", null, () -> (IFunction1d) PROP_FLOW_RATE.defVal, 3);
		helper.addRow(f1dFlowRate);
		// Profile Distribution
		d_profilesDistPnl = new EditorPanel();
		// Offers data.profiles as OccProfile choices; the behavior editor below does the same with
		// data.behaviors and Behavior.
		final DistributionEditor profDistPnl = new DistributionEditor<>(data, Intl.intl("Profile"), data.profiles, OccProfile.class, null);
		new GridBagHelper(d_profilesDistPnl).addRow(profDistPnl, 1d, GridBagConstraints.HORIZONTAL);
		// Behaviour Distribution
		d_behaviorsDistPnl = new EditorPanel();
		final DistributionEditor behDistPnl = new DistributionEditor<>(data, Intl.intl("Behavior"), data.behaviors, Behavior.class, null);
		new GridBagHelper(d_behaviorsDistPnl).addRow(behDistPnl, 1d, GridBagConstraints.HORIZONTAL);
		// Enforce Flow Rate
		final String yes = Intl.intl("Yes");
		final String no = Intl.intl("No");
		// The localized yes and no strings are also passed to BoolConn, which tells the two
		// options apart by equals on these same strings.
		final guiComboBox<String> cmb = new guiComboBox<>(Arrays.asList(yes, no));
		final Dimension dim = cmb.getPreferredSize();
		// Widens the combo by 5 pixels over its preferred width and keeps its preferred height.
		cmb.setPreferredSize(new Dimension(dim.width + 5, dim.height));
		final guiLabel boolLbl = new guiLabel(Intl.intl("Enforce Flow Rate:"));
		boolLbl.setToolTipText(Intl.intl("If true occupants will be created even if there is not enough free space"));
		// Component Chooser
		final guiLabel compLbl = new guiLabel(Intl.intl("Component:"));
		// CompPanel keeps this label so that setCompVisible can show or hide the label together
		// with the chooser.
		d_componentPanel = new CompPanel(data, compLbl);
		// Layout
		d_masterPanel1 = new EditorPanel();
		d_masterPanel2 = new EditorPanel();
        GridBagHelper helper1 = new GridBagHelper(d_masterPanel1);
        helper1.addRow(Intl.intl("Flow Rate:"), d_flowRatePnl);
        helper1.addRow(boolLbl,cmb);

		final GridBagHelper helper2 = new GridBagHelper(d_masterPanel2);
		helper2.d_rowSpace = 1;
		helper2.addRow(Intl.intl("Profile:"), d_profilesDistPnl);
		helper2.addRow(Intl.intl("Behavior:"), d_behaviorsDistPnl);
		helper2.addRow(compLbl, d_componentPanel);
		helper2.finalizeRows();

        // Connections
		d_masterPanel1.addConnection(new OccSourceFlowrateConn((MultiValEditor)f1dFlowRate.getComponent()));
		d_masterPanel1.addConnection(new BoolConn(new DefProp(PROP_ENFORCE_FLOWRATE), cmb, yes, no));
		d_masterPanel2.addConnection(new OccSourceDistConn(new DefProp(PROP_PROFILE_DIST), profDistPnl, Intl.intl("Set Occupant Source Profile Distribution")));
		d_masterPanel2.addConnection(new OccSourceDistConn(new DefProp(PROP_BEHAVIOR_DIST), behDistPnl, Intl.intl("Set Occupant Source Behavior Distribution")));
		d_masterPanel2.addConnection(new OccSourceCompConn(new DefProp(PROP_COMPONENT), d_componentPanel));
}

    /**
     * Returns the first panel first and then the second, as a fixed-size list.
     */
    public List<EditorPanel> getPanels() {return Arrays.asList(d_masterPanel1, d_masterPanel2); }

    /**Handles the setting of the Enforced flow-rate*/
    private static class BoolConn extends APropConnection<guiComboBox<String>>
    {
        private String yes;
        private String no;

        /**
         * The action listener is added here, so every combo selection, including one made from
         * code, calls onControlChanged.
         */
        public BoolConn(final Object p_controlledProp, final guiComboBox<String> p_control, final String yes, final String no)
        {
            super(p_controlledProp, p_control);
            this.yes = yes;
            this.no = no;
            p_control.addActionListener(e -> onControlChanged());
        }

        @Override
        public void setProp(final Object p_controlledProp, final Collection<? extends ICompElement> contexts, final guiComboBox<String> p_control) {
            // Only the yes string maps to true; any other selected item writes a false urn.
            final IUrn v;
            if (p_control.getSelectedItem().equals(yes))
                v = new Urn<>(true);
            else
                v = new Urn<>(false);
            // The boolean is stored wrapped in an urn, so the property holds an IUrn<Boolean> and
            // not a plain Boolean.
            setPropRecursive(Intl.intl("Set Enforce flowrate"), (IObjectProp<ICompElement, IUrn<Boolean>>) p_controlledProp, contexts, v);
        }

        @Override
        public void initFromProp(final Object p_controlledProp, final Collection<? extends ICompElement> contexts, final guiComboBox<String> p_control) {
            final Object obj = ((IObjectProp) p_controlledProp).get(MerlinApp.getApp().getData(), contexts);
            // A mixed or unsupported selection clears the combo so that neither yes nor no is
            // shown.
            if (obj == ICompElement.NON_UNIFORM || obj == ICompElement.NOT_SUPPORTED) {
                p_control.setSelectedItem(null);
            } else if (obj instanceof IUrn) {
                // Reads the boolean by drawing from the urn with a new Random. A value that is
                // neither a sentinel nor an urn leaves the combo as it was.
                if ((boolean) ((IUrn) obj).getValue(new Random()))
                    p_control.setSelectedItem(yes);
                else
                    p_control.setSelectedItem(no);
            }
            // The modified flag is cleared after this update from the property, so showing the
            // stored value does not count as an edit.
            p_control.setModified(false);
        }
    }
    /**Updates an IUrn distribution when any of the the dropdowns of the distribution are changed*/
    private static class OccSourceDistConn extends APropConnection<AValEditor<IUrn>>
    {
        private final String setPropMsg;

        public OccSourceDistConn(final Object p_controlledProp, final AValEditor<IUrn> p_control, final String setPropMsg)
        {
            super(p_controlledProp, p_control);
            this.setPropMsg = setPropMsg;
            // Every value change in the distribution editor calls onControlChanged.
            p_control.addValueListener(e -> onControlChanged());
        }

        @Override
        public void setProp(final Object p_controlledProp, final Collection<? extends ICompElement> contexts, final AValEditor<IUrn> p_control) {
            // The editor's value is written as it is, so an empty editor writes null to every
            // selected element.
            final IUrn v = p_control.getValue();
            setPropRecursive(setPropMsg, (IObjectProp<ICompElement, IUrn<Behavior>>) p_controlledProp, contexts, v);
        }

        @Override
        public void initFromProp(final Object p_controlledProp, final Collection<? extends ICompElement> contexts, final AValEditor<IUrn> p_control) {
            final Object obj = ((IObjectProp) p_controlledProp).get(MerlinApp.getApp().getData(), contexts);
            // Anything that is not an urn, including the NON_UNIFORM and NOT_SUPPORTED sentinels,
            // empties the editor.
            if(obj instanceof IUrn)
                p_control.setValue((IUrn) obj);
            else
                p_control.setValue(null);
            p_control.setModified(false);
        }
    }

    /**Updates the OccSource Flow rate setting*/
    private static class OccSourceFlowrateConn extends APropConnection<MultiValEditor<IFunction1d>>
    {
        public OccSourceFlowrateConn(final MultiValEditor<IFunction1d> controlValEditor)
        {
            // Always bound to PROP_FLOW_RATE, so the constructor takes only the editor.
            super(new DefProp<>(PROP_FLOW_RATE), controlValEditor);
            controlValEditor.addValueListener(e -> onControlChanged());
        }

        @Override
        public void setProp(final Object p_controlledProp, final Collection<? extends ICompElement> contexts, final MultiValEditor<IFunction1d> p_control)
        {
            final IFunction1d v = p_control.getValue();
            // An empty editor writes nothing, so clearing the field leaves the stored flow rate of
            // each element unchanged.
            if (v == null) return;

            setPropRecursive(Intl.intl("Set Occ Source Flowrate"), (IObjectProp<ICompElement, IFunction1d>) p_controlledProp, contexts, v);
        }

        @Override
        public void initFromProp(final Object p_controlledProp, final Collection<? extends ICompElement> contexts, final MultiValEditor<IFunction1d> p_control)
        {
            final Object obj = ((IObjectProp) p_controlledProp).get(MerlinApp.getApp().getData(), contexts);
            // A flow-rate function is shown, and a sentinel empties the editor. Any other value
            // leaves the editor showing what it had.
            if (obj instanceof IFunction1d)
                p_control.setValue((IFunction1d) obj);
            else if (obj == ICompElement.NON_UNIFORM || obj == ICompElement.NOT_SUPPORTED)
                p_control.setValue(null);
            p_control.setModified(false);
        }
    }

    /**Updates the OccSource's component*/
    private static class OccSourceCompConn extends APropConnection<CompPanel>{
        public OccSourceCompConn(final Object p_controlledProp,final CompPanel p_control){
            super(p_controlledProp, p_control);
            // The property is written only when the chooser commits a choice, not on every change
            // inside it.
            p_control.componentChooser.addCommitAction(() -> onControlChanged());
        }
        @Override
        public void setProp(final Object p_controlledProp, final Collection<? extends ICompElement> contexts, final CompPanel p_control)
        {
            // The chooser's object is written as it is, so no chosen component writes null to
            // every selected element.
            final IEgressComp comp = p_control.getValue();
            setPropRecursive(Intl.intl("Set Occupant Source Component"), (IObjectProp<ICompElement, IEgressComp>) p_controlledProp, contexts, comp);
        }
        @Override
        public void initFromProp(final Object p_controlledProp, final Collection<? extends ICompElement> contexts, final CompPanel p_control)
        {
            final Object obj = ((IObjectProp) p_controlledProp).get(MerlinApp.getApp().getData(), contexts);
            final Property<IEgressComp> val;
            // A mixed or unsupported value becomes a non-uniform property. Every other value is
            // cast to IEgressComp.
            if (Objects.equals(obj, ICompElement.NON_UNIFORM) || obj == ICompElement.NOT_SUPPORTED)
                val = (Property<IEgressComp>) Property.nonUniform();
            else
                val = Property.of((IEgressComp) obj);
            // disable if any of the contexts are regions
            boolean regionselected = false;
            // The loop stops at the first region-type occupant source. Selected elements that are
            // not OccSourceObj are ignored.
            for (final ICompElement ce : contexts) {
                if (ce instanceof OccSourceObj) {
                    if (((OccSourceObj) ce).getType().equals(OccSourceObj.OccSourceType.REGION)) {
                        regionselected = true;
                        break;
                    }
                }
            }
            // The value is set first and enabling comes after it, so the chooser is disabled when
            // any selected source is a region and enabled otherwise.
            p_control.setValue(val);
            p_control.setEnabled(!regionselected);
            p_control.setModified(false);
        }
    }
    private static class CompPanel extends guiPanel
    {
        private final DiscreteChooser<IEgressComp> componentChooser;
        private guiLabel componentLabel;

        public CompPanel(final MerlinData data,final guiLabel componentLabel){
            this.componentLabel = componentLabel;
            // Lists IEgressComp objects that are either EgressDoor instances or pass
            // OccSourceObj.occsAllowedFilter.
            componentChooser = new DiscreteChooser<IEgressComp>(data, Intl.intl("Select component"), IEgressComp.class,
                Predicates.or(new TypeFilter(EgressDoor.class), OccSourceObj.occsAllowedFilter()));
            final GridBagHelper helper = new GridBagHelper(this);
            helper.addRow(componentChooser);
        }
        public IEgressComp getValue() {
            return componentChooser.getObj();
        }

        public void setValue(final Property<IEgressComp> val){
            componentChooser.setObj(val);
        }

        /**
         * Shows or hides the panel and its label together.
         */
        private void setCompVisible(boolean val){
            setVisible(val);
            componentLabel.setVisible(val);
        }
    }
}
