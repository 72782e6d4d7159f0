package com.as.common.messages;

import com.as.common.Message;

/** ProcessorMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessorMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
