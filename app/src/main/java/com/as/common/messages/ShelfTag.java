package com.as.common.messages;

import java.io.Serializable;

/** ShelfTag: plain data carried to and from the server, with the fields its callers set and read. */
public class ShelfTag implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object shelfName;
	private Object warehouseName;

	public Object getShelfName()
	{
		return shelfName;
	}

	public Object getWarehouseName()
	{
		return warehouseName;
	}
}
