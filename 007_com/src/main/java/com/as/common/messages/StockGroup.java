package com.as.common.messages;

import java.io.Serializable;

/** StockGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class StockGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object printGroupId;
	private Object name;
	private long unitId;
	private Object groupName;

	public Object getPrintGroupId()
	{
		return printGroupId;
	}

	public Object getName()
	{
		return name;
	}

	public long getUnitId()
	{
		return unitId;
	}

	public Object getGroupName()
	{
		return groupName;
	}
}
