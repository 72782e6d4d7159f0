package com.as.common.messages;

import java.io.Serializable;

/** Disease: plain data carried to and from the server, with the fields its callers set and read. */
public class Disease implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String action;
	private int bodySystemId;
	private int bodyPartId;
	private Object number;
	private String name;
	private int scope;
	private Object description;
	private Object id;

	public int getBodySystemId()
	{
		return bodySystemId;
	}

	public int getBodyPartId()
	{
		return bodyPartId;
	}

	public Object getNumber()
	{
		return number;
	}

	public String getName()
	{
		return name;
	}

	public int getScope()
	{
		return scope;
	}

	public Object getDescription()
	{
		return description;
	}

	public Object getId()
	{
		return id;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setId(Object id)
	{
		this.id = id;
	}
}
