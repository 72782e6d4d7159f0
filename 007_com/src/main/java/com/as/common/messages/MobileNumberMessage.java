package com.as.common.messages;

import com.as.common.Message;

/** MobileNumberMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class MobileNumberMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object number;

	public Object getNumber()
	{
		return number;
	}
}
