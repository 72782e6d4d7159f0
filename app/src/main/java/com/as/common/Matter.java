package com.as.common;

import java.io.Serializable;

/** Matter: plain data carried to and from the server, with the fields its callers set and read. */
public class Matter extends ItemCategory implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private Object oldName;

	public String getName()
	{
		return name;
	}

	public Object getOldName()
	{
		return oldName;
	}
}
