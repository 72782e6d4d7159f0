package com.as.common;

import java.io.Serializable;

/** DepartmentRef: plain data carried to and from the server, with the fields its callers set and read. */
public class DepartmentRef implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object departmentName;
	private String name;

	public Object getDepartmentName()
	{
		return departmentName;
	}

	public String getName()
	{
		return name;
	}
}
