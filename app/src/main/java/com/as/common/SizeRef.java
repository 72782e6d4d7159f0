package com.as.common;

import java.io.Serializable;

/** SizeRef: plain data carried to and from the server, with the fields its callers set and read. */
public class SizeRef implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;

	public Object getName()
	{
		return name;
	}
}
