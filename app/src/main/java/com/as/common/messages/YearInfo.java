package com.as.common.messages;

import java.io.Serializable;

/** YearInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class YearInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Object yearName;
	private long yearId;

	public YearInfo()
	{
	}

	/** The institute's academic year by its id and name (the student list reads it so). */
	public YearInfo(long id, String name)
	{
		this.id = id;
		this.yearId = id;
		this.name = name;
		this.yearName = name;
	}

	public Long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public Object getYearName()
	{
		return yearName;
	}

	public long getYearId()
	{
		return yearId;
	}
}
