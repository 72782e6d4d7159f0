package com.as.common.messages;

import java.io.Serializable;

/** SupplierEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class SupplierEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;
	/** (entryB) The supplier's id (an item's getSupplierId; 004 ItemListReport). */
	private long id;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public Object getName()
	{
		return name;
	}
}
