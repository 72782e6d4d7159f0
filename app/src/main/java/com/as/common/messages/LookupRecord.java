package com.as.common.messages;

import java.io.Serializable;

/** LookupRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class LookupRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String lookupName;
	private long lookupId;
	private Object name;

	public String getLookupName()
	{
		return lookupName;
	}

	public long getLookupId()
	{
		return lookupId;
	}

	public Object getName()
	{
		return name;
	}
}
