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
}
