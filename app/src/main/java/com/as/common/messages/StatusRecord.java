package com.as.common.messages;

import java.io.Serializable;

/** StatusRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class StatusRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
