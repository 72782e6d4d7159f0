package com.as.common.messages;

import java.io.Serializable;

/** FlagDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object flagId;
	private Object flagText;

	public Object getFlagId()
	{
		return flagId;
	}

	public Object getFlagText()
	{
		return flagText;
	}
}
