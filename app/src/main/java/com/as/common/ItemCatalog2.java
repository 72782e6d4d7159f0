package com.as.common;

import java.io.Serializable;

/** ItemCatalog2: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemCatalog2 implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String planName;
	private String name;
	private String plan;
	private int id;
	private String planDescription;

	public String getPlanName()
	{
		return planName;
	}

	public String getName()
	{
		return name;
	}

	public String getPlan()
	{
		return plan;
	}

	public int getId()
	{
		return id;
	}

	public String getPlanDescription()
	{
		return planDescription;
	}
}
