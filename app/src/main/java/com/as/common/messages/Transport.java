package com.as.common.messages;

import java.io.Serializable;

/** Transport: plain data carried to and from the server, with the fields its callers set and read. */
public class Transport implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object uid;
	private Object code;
	private Object transportName;
	private Object name;

	public Object getUid()
	{
		return uid;
	}

	public Object getCode()
	{
		return code;
	}

	public Object getTransportName()
	{
		return transportName;
	}

	public Object getName()
	{
		return name;
	}
}
