package com.as.common.messages;

import com.as.common.Message;

/** TokenMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class TokenMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long userId;

	public void setUserId(long userId)
	{
		this.userId = userId;
	}
}
