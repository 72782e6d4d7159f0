package com.as.common;

import java.io.Serializable;

/** SizeRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class SizeRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;

	public long getId()
	{
		return id;
	}
}
