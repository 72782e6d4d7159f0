package com.as.common.messages;

import java.io.Serializable;

/** TestInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class TestInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object id;
	private String displayName;

	public Object getId()
	{
		return id;
	}

	public String getDisplayName()
	{
		return displayName;
	}
}
