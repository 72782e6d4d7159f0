package com.as.common.messages;

import com.as.common.Message;

/** PrintConfigMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintConfigMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object configName;

	public Object getConfigName()
	{
		return configName;
	}
}
