package com.as.common.messages;

import java.io.Serializable;

/** TaxGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object code;
	private java.util.Vector items;

	public Object getCode()
	{
		return code;
	}

	public java.util.Vector getItems()
	{
		return items;
	}
}
