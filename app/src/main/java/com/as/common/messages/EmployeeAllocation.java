package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** EmployeeAllocation: plain data carried to and from the server, with the fields its callers set and read. */
public class EmployeeAllocation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int departmentId;
	private Date allocationDate;

	public EmployeeAllocation()
	{
	}

	/** The allocation of an employee: its department and the date it was allocated (joined). */
	public EmployeeAllocation(int departmentId, Date allocationDate)
	{
		this.departmentId = departmentId;
		this.allocationDate = allocationDate;
	}

	public int getDepartmentId()
	{
		return departmentId;
	}

	public Date getAllocationDate()
	{
		return allocationDate;
	}
}
