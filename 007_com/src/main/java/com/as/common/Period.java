package com.as.common;

import java.io.Serializable;

/** Period: plain data carried to and from the server, with the fields its callers set and read. */
public class Period implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;

	public long getId()
	{
		return id;
	}
}
