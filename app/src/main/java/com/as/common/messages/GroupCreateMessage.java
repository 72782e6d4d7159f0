package com.as.common.messages;

import com.as.common.Message;

/** GroupCreateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupCreateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int status;

	public int getStatus()
	{
		return status;
	}
}
