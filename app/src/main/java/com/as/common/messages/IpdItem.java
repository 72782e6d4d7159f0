package com.as.common.messages;

import java.io.Serializable;

/** IpdItem: plain data carried to and from the server, with the fields its callers set and read. */
public class IpdItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int departmentId;
	private Object remarks;
	private java.util.Date date;

	public int getDepartmentId()
	{
		return departmentId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public java.util.Date getDate()
	{
		return date;
	}
}
