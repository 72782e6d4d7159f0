package com.as.common.messages;

import java.io.Serializable;

/** CodeEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class CodeEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object description;
	private long id;
	private Object name;
	private int code;
	private String text;

	public Object getDescription()
	{
		return description;
	}

	public long getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}

	public int getCode()
	{
		return code;
	}

	public String getText()
	{
		return text;
	}
}
