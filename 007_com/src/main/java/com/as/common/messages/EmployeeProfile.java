package com.as.common.messages;

import java.io.Serializable;

/** EmployeeProfile: plain data carried to and from the server, with the fields its callers set and read. */
public class EmployeeProfile implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int leaveAllowance;
	private Object departmentId;
	private Object employeeId;

	public int getLeaveAllowance()
	{
		return leaveAllowance;
	}

	public Object getDepartmentId()
	{
		return departmentId;
	}

	public Object getEmployeeId()
	{
		return employeeId;
	}
}
