package com.as.common.messages;

import java.io.Serializable;

/** Worker: plain data carried to and from the server, with the fields its callers set and read. */
public class Worker extends com.as.common.Message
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
	public void setId(long id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

}
