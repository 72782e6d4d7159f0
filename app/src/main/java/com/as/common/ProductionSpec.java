package com.as.common;

import java.io.Serializable;
import java.util.Vector;

/** ProductionSpec: plain data carried to and from the server, with the fields its callers set and read. */
public class ProductionSpec implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector components;
	private Object specId;
	private long styleId;
	private long typeId;
	private long itemId;

	public Vector getComponents()
	{
		return components;
	}

	public Object getSpecId()
	{
		return specId;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getItemId()
	{
		return itemId;
	}
}
