package com.as.common.messages;

import java.io.Serializable;

/** EmployeeDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class EmployeeDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object joiningDate;
	private Long departmentId;

	public Object getJoiningDate()
	{
		return joiningDate;
	}

	public Long getDepartmentId()
	{
		return departmentId;
	}
}
