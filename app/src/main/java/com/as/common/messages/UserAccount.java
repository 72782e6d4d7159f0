package com.as.common.messages;

import java.io.Serializable;

/** UserAccount: plain data carried to and from the server, with the fields its callers set and read. */
public class UserAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object id;
	private Object name;

	public Object getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}
}
