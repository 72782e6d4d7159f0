package com.as.common.messages;

import com.as.common.Message;

/** ResultMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ResultMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int status;
	private String message;

	public int getStatus()
	{
		return status;
	}

	public String getMessage()
	{
		return message;
	}
}
