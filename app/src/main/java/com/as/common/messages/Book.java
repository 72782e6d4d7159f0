package com.as.common.messages;

import java.io.Serializable;

/** Book: plain data carried to and from the server, with the fields its callers set and read. */
public class Book implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object tableInfo;
	private long id;
	private Object name;
	private Object groupType;

	public Object getTableInfo()
	{
		return tableInfo;
	}

	public long getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}

	public Object getGroupType()
	{
		return groupType;
	}
}
