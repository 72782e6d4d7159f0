package com.as.common.messages;

import java.io.Serializable;

/** FlagFolder: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagFolder implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long flagId;
	private long folderId;

	public long getFlagId()
	{
		return flagId;
	}

	public long getFolderId()
	{
		return folderId;
	}

	private Object flagValue;

	/** The value the flag sets (004 CashBookReport's flag action). */
	public Object getFlagValue()
	{
		return flagValue;
	}
}
