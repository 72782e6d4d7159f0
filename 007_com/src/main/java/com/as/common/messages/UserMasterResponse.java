package com.as.common.messages;

import com.as.common.Message;

/** UserMasterResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class UserMasterResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private long userId;
	private String oldName;

	public long getUserId()
	{
		return userId;
	}

	public String getOldName()
	{
		return oldName;
	}
}
