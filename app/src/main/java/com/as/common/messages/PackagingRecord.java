package com.as.common.messages;

import java.io.Serializable;

/** PackagingRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class PackagingRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int id;
	private Object unitId;
	private String unitName;

	public int getId()
	{
		return id;
	}

	public Object getUnitId()
	{
		return unitId;
	}

	public String getUnitName()
	{
		return unitName;
	}
}
