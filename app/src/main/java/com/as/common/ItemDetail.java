package com.as.common;

import java.io.Serializable;

/** ItemDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object description;
	private Object unitId;

	public Object getDescription()
	{
		return description;
	}

	public Object getUnitId()
	{
		return unitId;
	}
}
