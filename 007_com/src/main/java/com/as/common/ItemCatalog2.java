package com.as.common;

import java.io.Serializable;

/** ItemCatalog2: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemCatalog2 implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object planName;
	private Object name;
	private Object plan;
	private Object id;
	private Object planDescription;

	public Object getPlanName()
	{
		return planName;
	}

	public Object getName()
	{
		return name;
	}

	public Object getPlan()
	{
		return plan;
	}

	public Object getId()
	{
		return id;
	}

	public Object getPlanDescription()
	{
		return planDescription;
	}
}
