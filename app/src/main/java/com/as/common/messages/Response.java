package com.as.common.messages;

import com.as.common.Message;

/** Response: plain data carried to and from the server, with the fields its callers set and read. */
public class Response extends Message
{
	private static final long serialVersionUID = 1L;

	private int status;
	private Object message;

	public int getStatus()
	{
		return status;
	}

	public Object getMessage()
	{
		return message;
	}
}
