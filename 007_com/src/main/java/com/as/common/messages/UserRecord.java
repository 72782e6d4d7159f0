package com.as.common.messages;

import java.io.Serializable;

/** UserRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class UserRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object linkedId;
	private String userName;
	private Object userId;
	private String name;

	public Object getLinkedId()
	{
		return linkedId;
	}

	public String getUserName()
	{
		return userName;
	}

	public Object getUserId()
	{
		return userId;
	}

	public String getName()
	{
		return name;
	}
}
