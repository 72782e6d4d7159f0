package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;

/** EmployeeDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class EmployeeDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Date joiningDate;
	private Long departmentId;

	public Date getJoiningDate()
	{
		return joiningDate;
	}

	public Long getDepartmentId()
	{
		return departmentId;
	}

	public void setJoiningDate(Date joiningDate)
	{
		this.joiningDate = joiningDate;
	}

	public void setDepartmentId(Long departmentId)
	{
		this.departmentId = departmentId;
	}
}
