package com.as.common.messages;

import com.as.common.Message;
import com.as.common.Period;

/** ValidationResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ValidationResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Period period;
	private Object mode;

	public Period getPeriod()
	{
		return period;
	}

	public Object getMode()
	{
		return mode;
	}
}
