package com.as.common.messages;

import java.io.Serializable;

/** IdentityDocument: plain data carried to and from the server, with the fields its callers set and read. */
public class IdentityDocument implements Serializable
{
	private static final long serialVersionUID = 1L;

	// an id type (identity document kind) a contact person's idTypeId points at
	private int id;
	private String name;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
