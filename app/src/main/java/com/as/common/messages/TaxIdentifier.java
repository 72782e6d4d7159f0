package com.as.common.messages;

import java.io.Serializable;

/** TaxIdentifier: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxIdentifier implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String value;
	private int type;

	public String getValue()
	{
		return value;
	}

	public int getType()
	{
		return type;
	}
}
