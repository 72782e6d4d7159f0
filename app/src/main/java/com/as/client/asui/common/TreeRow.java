/*
 * One displayed report row: its state sign, tree node, cached value text and whether its child
 * rows are shown.
 */
package com.as.client.asui.common;

import javax.swing.tree.DefaultMutableTreeNode;

final class TreeRow
{
	String state;
	DefaultMutableTreeNode node;
	String key;
	boolean expanded;

	public TreeRow(TreeTableReportModel outerClass,
		String stateSign, DefaultMutableTreeNode treeNode, String keyValue)
	{
		state = stateSign;
		node = treeNode;
		key = keyValue;
	}
}
