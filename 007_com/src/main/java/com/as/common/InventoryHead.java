package com.as.common;

import java.io.Serializable;

/** InventoryHead: plain data carried to and from the server, with the fields its callers set and read. */
public class InventoryHead implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String description;
	private String id;

	public String getDescription()
	{
		return description;
	}

	public String getId()
	{
		return id;
	}
}
