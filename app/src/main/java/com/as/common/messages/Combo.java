package com.as.common.messages;

import java.io.Serializable;

/** Combo: plain data carried to and from the server, with the fields its callers set and read. */
public class Combo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private String status;

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	/** Name of the table combination. */
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/** Status shown for an occupied table of the combination. */
	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
}
