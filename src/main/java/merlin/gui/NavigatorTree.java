/*
 * Shows the model's composite hierarchy as a fully expanded tree and keeps the tree selection and
 * the data selection in step. Picking nodes writes their user objects into the data selection
 * under a write lock. Every data event rebuilds the whole model, expands it again and reselects
 * the nodes whose objects are selected. While a rebuild runs, d_showing stops the selection
 * listener, so the partly rebuilt selection, which grows one path at a time, is never written
 * back.
 */
package merlin.gui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import merlin.data.Composite;
import merlin.data.MerlinData;

import thunderheadeng.util.Events;
import thunderheadeng.util.IEventObserver;

// the nodes picked in it are the selection, both ways
public class NavigatorTree extends JTree implements IEventObserver {
	private final MerlinData d_md;
	private boolean d_showing;

	public NavigatorTree(MerlinData md, Action... context) {
		d_md = md;
		JPopupMenu menu = new JPopupMenu();
		for ( Action a : context )
			menu.add(a);
		setComponentPopupMenu(menu);
		addTreeSelectionListener(e -> {
			if ( d_showing )
				return;
			TreePath[] paths = getSelectionPaths();
			md.beginWrite();
			try {
				md.selection.set(paths == null ? List.of() : Arrays.stream(paths)
					.map(p -> ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject()).toList());
			} finally {
				md.endWrite();
			}
		});
		md.addObserver(this);
		// Builds the first tree through the same path as a data event; update ignores its
		// argument.
		update((Events) null);
	}

	public void update(Events evts) {
		d_showing = true;
		d_md.beginRead();
		try {
			DefaultMutableTreeNode root = node(d_md.root);
			setModel(new DefaultTreeModel(root));
			// getRowCount grows as rows open, so the loop also reaches the children revealed by
			// earlier expansions and every level ends up expanded.
			for ( int i = 0; i < getRowCount(); i++ )
				expandRow(i);
			for ( Object n : Collections.list(root.preorderEnumeration()) )
				if ( d_md.selection.get().contains(((DefaultMutableTreeNode) n).getUserObject()) )
					addSelectionPath(new TreePath(((DefaultMutableTreeNode) n).getPath()));
		} finally {
			d_md.endRead();
			d_showing = false;
		}
	}

	/**
	 * Wraps obj in a node and recurses into the members of any Composite; every other object
	 * becomes a leaf.
	 */
	private static DefaultMutableTreeNode node(Object obj) {
		DefaultMutableTreeNode n = new DefaultMutableTreeNode(obj);
		if ( obj instanceof Composite )
			for ( Object m : ((Composite<?>) obj).getMembers() )
				n.add(node(m));
		return n;
	}
}
