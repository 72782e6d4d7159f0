package com.as.common.messages;

import java.io.Serializable;

/** SupplierEntry: an item supplier row as the client holds it (ClientDataCache.getSuppliers), with its name; an ItemSupplier. */
public class SupplierEntry extends ItemSupplier implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;

	public Object getName()
	{
		return name;
	}

	public void setName(Object name)
	{
		this.name = name;
	}
}
