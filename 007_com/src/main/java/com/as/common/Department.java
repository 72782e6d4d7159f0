package com.as.common;

import java.io.Serializable;

/** Department: plain data carried to and from the server, with the fields its callers set and read. */
public class Department implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String id;
	private long departmentId;
	private String name;

	public String getId()
	{
		return id;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public String getName()
	{
		return name;
	}
}
