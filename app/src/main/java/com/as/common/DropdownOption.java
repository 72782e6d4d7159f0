package com.as.common;

import java.io.Serializable;

/** DropdownOption: plain data carried to and from the server, with the fields its callers set and read. */
public class DropdownOption implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String label;
	private long parentId;
	private int id;

	public long getParentId()
	{
		return parentId;
	}

	public int getId()
	{
		return id;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}
}
