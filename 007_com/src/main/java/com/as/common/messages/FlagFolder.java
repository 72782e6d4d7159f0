package com.as.common.messages;

import java.io.Serializable;

/** FlagFolder: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagFolder implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object flagId;
	private Object folderId;

	public Object getFlagId()
	{
		return flagId;
	}

	public Object getFolderId()
	{
		return folderId;
	}
}
