package com.as.common.messages;

import java.io.Serializable;

/** FlagOption: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagOption implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object flagValue;
	private Object flagId;

	public Object getFlagValue()
	{
		return flagValue;
	}

	public Object getFlagId()
	{
		return flagId;
	}
}
