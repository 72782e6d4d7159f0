package com.as.common;

import java.io.Serializable;

/** PrintFormat: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintFormat implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Object uid;
	private Object description;
	private int code;
	private int id;

	public String getName()
	{
		return name;
	}

	public Object getUid()
	{
		return uid;
	}

	public Object getDescription()
	{
		return description;
	}

	public int getCode()
	{
		return code;
	}

	public int getId()
	{
		return id;
	}
}
