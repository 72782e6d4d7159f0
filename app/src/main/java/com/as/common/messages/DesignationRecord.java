package com.as.common.messages;

import java.io.Serializable;

/** DesignationRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class DesignationRecord extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private long departmentId;

	public String getName()
	{
		return name;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}
}
