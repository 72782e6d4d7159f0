package com.as.common.messages;

import java.io.Serializable;

/** Worker: plain data carried to and from the server, with the fields its callers set and read. */
public class Worker implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object mobileNo;
	private long id;
	private String name;

	public Object getMobileNo()
	{
		return mobileNo;
	}

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
