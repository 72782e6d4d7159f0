package com.as.common.messages;

import java.io.Serializable;

/** ProcessFlag: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessFlag implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object flagValue;
	private long flagId;

	public Object getFlagValue()
	{
		return flagValue;
	}

	public long getFlagId()
	{
		return flagId;
	}
}
