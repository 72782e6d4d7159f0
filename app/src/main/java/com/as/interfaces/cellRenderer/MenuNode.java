package com.as.interfaces.cellRenderer;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of the explorer tree. Its type tells a group from report, summary and list leaves, its code
 * names the report or screen, and its parent code is the module (panel id) that handles it.
 */
public class MenuNode extends DefaultMutableTreeNode {
	private long nodeType;
	private int nodeCode;
	private int parentCode;

	public MenuNode(String name) {
		super(name);
	}

	public long getNodeType() {
		return nodeType;
	}

	public void setNodeType(long nodeType) {
		this.nodeType = nodeType;
	}

	public int getNodeCode() {
		return nodeCode;
	}

	public void setNodeCode(int nodeCode) {
		this.nodeCode = nodeCode;
	}

	/** The dashboard passes the menu entry's code as text (ItemEntry.getCode). */
	public void setNodeCode(String nodeCode) {
		this.nodeCode = Integer.parseInt(nodeCode.trim());
	}

	/** The shown name (the node's user object). */
	public void setName(Object name) {
		setUserObject(name);
	}

	public int getParentCode() {
		return parentCode;
	}

	public void setParentCode(int parentCode) {
		this.parentCode = parentCode;
	}

	private Object parentName;

	/** The name of the node's parent in the explorer tree. */
	public Object getParentName() {
		return parentName;
	}

	public void setParentName(Object parentName) {
		this.parentName = parentName;
	}
}
