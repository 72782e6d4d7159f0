package com.as.common.messages;

import java.io.Serializable;

/** ServiceRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ServiceRecord extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object serviceDate;
	private String name;
	private long userId;

	public Object getServiceDate()
	{
		return serviceDate;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public long getUserId()
	{
		return userId;
	}
}
