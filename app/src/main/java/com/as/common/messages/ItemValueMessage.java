package com.as.common.messages;

import com.as.common.Message;

/** ItemValueMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemValueMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object values;

	public Object getValues()
	{
		return values;
	}
}
