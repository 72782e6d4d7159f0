package com.as.common.messages;

import com.as.common.Message;

/** LogMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LogMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String info;

	public String getInfo()
	{
		return info;
	}
}
