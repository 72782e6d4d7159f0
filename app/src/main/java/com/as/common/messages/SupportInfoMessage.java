package com.as.common.messages;

import com.as.common.Message;

/** SupportInfoMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SupportInfoMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String type;
	private java.util.Vector data;

	public String getType()
	{
		return type;
	}

	public java.util.Vector getData()
	{
		return data;
	}
}
