package com.as.common.messages;

import java.io.Serializable;

/** FlagRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object amount;
	private Object module;
	private Object color;

	public Object getAmount()
	{
		return amount;
	}

	public Object getModule()
	{
		return module;
	}

	public Object getColor()
	{
		return color;
	}
}
