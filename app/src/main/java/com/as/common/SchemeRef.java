package com.as.common;

import java.io.Serializable;

/** SchemeRef: plain data carried to and from the server, with the fields its callers set and read.
 * A Message: the departments (DepartmentInfo and below) are SchemeRefs, and fund's Departments Report
 * sends its row as a DepartmentMessage (DepartmentsReport:38/53). */
public class SchemeRef extends Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object contactNo;
	private long branchId;
	private String name;
	private Object accountId;
	private String departmentName;
	private long id;
	private String displayName;
	private Long m;
	private String az_;

	public Object getContactNo()
	{
		return contactNo;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public String getName()
	{
		return name;
	}

	public Object getAccountId()
	{
		return accountId;
	}

	public String getDepartmentName()
	{
		return departmentName;
	}

	public long getId()
	{
		return id;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public Long getSchemeId()
	{
		return m;
	}

	public String getSchemeName()
	{
		return az_;
	}
}
