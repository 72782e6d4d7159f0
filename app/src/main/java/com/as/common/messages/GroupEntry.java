package com.as.common.messages;

import java.io.Serializable;

/** GroupEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object index;
	private Object rows;
	private String oldName;
	private int id;
	private Long groupId;

	public Object getIndex()
	{
		return index;
	}

	public Object getRows()
	{
		return rows;
	}

	public String getOldName()
	{
		return oldName;
	}

	public int getId()
	{
		return id;
	}

	public Long getGroupId()
	{
		return groupId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
