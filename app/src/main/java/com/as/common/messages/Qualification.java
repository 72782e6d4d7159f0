package com.as.common.messages;

import java.io.Serializable;

/** Qualification: plain data carried to and from the server, with the fields its callers set and read. */
public class Qualification implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object alias;
	private Object qualificationName;
	private String name;
	private Object description;
	private long id;
	private String code;

	public Object getAlias()
	{
		return alias;
	}

	public Object getQualificationName()
	{
		return qualificationName;
	}

	public String getName()
	{
		return name;
	}

	public Object getDescription()
	{
		return description;
	}

	public long getId()
	{
		return id;
	}

	public String getCode()
	{
		return code;
	}
}
