package com.as.common.messages;

import java.io.Serializable;

/** GstDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class GstDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}
}
