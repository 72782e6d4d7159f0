package com.as.common.messages;

import java.io.Serializable;

/** Contact: plain data carried to and from the server, with the fields its callers set and read. */
public class Contact implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int id;
	private Object name;

	public int getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}
}
