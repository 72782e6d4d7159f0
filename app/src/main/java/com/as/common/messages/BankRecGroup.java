package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** BankRecGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class BankRecGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector entries;
	private Object type;

	public Vector getEntries()
	{
		return entries;
	}

	public Object getType()
	{
		return type;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setType(Object type)
	{
		this.type = type;
	}
}
