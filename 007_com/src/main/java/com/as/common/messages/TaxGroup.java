package com.as.common.messages;

import java.io.Serializable;

/** TaxGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object code;
	private Object items;

	public Object getCode()
	{
		return code;
	}

	public Object getItems()
	{
		return items;
	}
}
