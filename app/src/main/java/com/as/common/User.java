package com.as.common;

import java.io.Serializable;

/** User: plain data carried to and from the server, with the fields its callers set and read. */
public class User implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private Object userName;

	public long getId()
	{
		return id;
	}

	public Object getUserName()
	{
		return userName;
	}
}
