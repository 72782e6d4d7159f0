package com.as.common.messages;

import com.as.common.Message;

/** ReturnCauseResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnCauseResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;

	public void setName(String name)
	{
		this.name = name;
	}
}
