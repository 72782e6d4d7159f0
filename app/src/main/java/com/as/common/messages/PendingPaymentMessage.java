package com.as.common.messages;

import com.as.common.Message;

/** PendingPaymentMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PendingPaymentMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long typeId;
	private String source;
	private Object data;

	public long getTypeId()
	{
		return typeId;
	}

	public String getSource()
	{
		return source;
	}

	public Object getData()
	{
		return data;
	}
}
