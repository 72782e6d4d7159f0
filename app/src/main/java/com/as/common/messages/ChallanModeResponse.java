package com.as.common.messages;

import com.as.common.Message;

/** ChallanModeResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ChallanModeResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private int status;
	private Object mode;

	public int getStatus()
	{
		return status;
	}

	public Object getMode()
	{
		return mode;
	}
}
