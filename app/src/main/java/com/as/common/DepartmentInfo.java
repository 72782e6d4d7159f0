package com.as.common;

import java.io.Serializable;

/** DepartmentInfo: plain data carried to and from the server, with the fields its callers set and read.
 * A department: the base of DepartmentRecord (so of payroll's Department), as fund's DepartmentsReport
 * reads the one department list payroll fills (both read ClientSession.getDepartments in the first commit).
 * A SchemeRef, as 014's department names (DropdownOptions.getCachedDepartments) read that list. */
public class DepartmentInfo extends SchemeRef implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object contactNo;
	private Object emailId;
	private Object managerName;
	private Object departmentName;
	private long id;

	public Object getContactNo()
	{
		return contactNo;
	}

	public Object getEmailId()
	{
		return emailId;
	}

	public Object getManagerName()
	{
		return managerName;
	}

	public String getDepartmentName()
	{
		return departmentName == null ? null : departmentName.toString();
	}

	public long getId()
	{
		return id;
	}

	/** The department's name (shown in the purchase panel's agent field in fund mode). */
	public String getName()
	{
		return departmentName == null ? null : departmentName.toString();
	}
}
