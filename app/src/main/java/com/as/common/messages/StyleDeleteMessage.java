package com.as.common.messages;

import com.as.common.Message;

/** StyleDeleteMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class StyleDeleteMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;

	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
