package com.as.common.messages;

import java.io.Serializable;

/** IpdItem: plain data carried to and from the server, with the fields its callers set and read. */
public class IpdItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long departmentId;
	private Object remarks;
	private Object date;

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public Object getDate()
	{
		return date;
	}
}
