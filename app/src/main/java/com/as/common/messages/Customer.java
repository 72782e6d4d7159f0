package com.as.common.messages;

import java.io.Serializable;

/** Customer: plain data carried to and from the server, with the fields its callers set and read. */
public class Customer implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object code;
	private String name;

	public Object getCode()
	{
		return code;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
