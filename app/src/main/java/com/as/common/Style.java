package com.as.common;

import java.io.Serializable;

/** Style: plain data carried to and from the server, with the fields its callers set and read. */
public class Style implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
