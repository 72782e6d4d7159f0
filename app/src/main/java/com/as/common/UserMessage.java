package com.as.common;

/** UserMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class UserMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long userId;

	public long getUserId()
	{
		return userId;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}
}
