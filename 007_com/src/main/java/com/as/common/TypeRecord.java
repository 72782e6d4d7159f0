package com.as.common;

import java.io.Serializable;

/** TypeRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class TypeRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object imageName;
	private Object status;

	public Object getImageName()
	{
		return imageName;
	}

	public Object getStatus()
	{
		return status;
	}
	private long id;
	private String name;

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
