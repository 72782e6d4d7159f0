package com.as.common.messages;

import java.io.Serializable;

/** OldNameRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class OldNameRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long oldCode;
	private String oldName;

	public long getOldCode()
	{
		return oldCode;
	}

	public String getOldName()
	{
		return oldName;
	}
}
