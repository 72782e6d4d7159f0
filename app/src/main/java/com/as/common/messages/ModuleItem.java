package com.as.common.messages;

import java.io.Serializable;

/** ModuleItem: plain data carried to and from the server, with the fields its callers set and read. */
public class ModuleItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object nodeName;
	private Object parentName;

	public ModuleItem()
	{
	}

	public ModuleItem(Object nodeName, Object parentName)
	{
		this.nodeName = nodeName;
		this.parentName = parentName;
	}

	public Object getNodeName()
	{
		return nodeName;
	}

	public Object getParentName()
	{
		return parentName;
	}
}
