package com.as.common.messages;

import com.as.common.Message;

/** ValidationResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ValidationResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object period;
	private Object mode;

	public Object getPeriod()
	{
		return period;
	}

	public Object getMode()
	{
		return mode;
	}
}
