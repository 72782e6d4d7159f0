package com.as.common.messages;

import java.io.Serializable;

/** Disease: a clinic problem master (ClinicDialog handles a selected disease as its Problem), with the fields its callers set and read. */
public class Disease extends Problem
{
	private static final long serialVersionUID = 1L;

	private String action;
	private int bodySystemId;
	private int bodyPartId;
	private Object number;
	private String name;
	private int scope;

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

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
