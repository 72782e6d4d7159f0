package com.as.interfaces;

import javax.swing.tree.DefaultTreeModel;

import com.as.interfaces.cellRenderer.MenuNode;

/**
 * A module's part of the explorer tree, registered under its module id: it builds its branch for
 * the user's access level and tree type, says which report codes it owns and opens the screen of
 * a node the user picks.
 */
public interface ModuleMenuProvider {
	MenuNode createNode(String access, DefaultTreeModel treeModel, int type);

	boolean hasReport(int nodeCode);

	void onNodeAction(MenuNode node);
}
