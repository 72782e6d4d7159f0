package com.as.common;

import java.io.Serializable;

/** AccountLink: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountLink implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private long refId;

	public String getName()
	{
		return name;
	}

	public long getRefId()
	{
		return refId;
	}
}
