package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** EmploymentRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class EmploymentRecord implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long employeeId;

	private long currentRecordId;
	private long designationId;
	private Date registrationDate;
	private long departmentId;

	public long getCurrentRecordId()
	{
		return currentRecordId;
	}

	public long getDesignationId()
	{
		return designationId;
	}

	public Date getRegistrationDate()
	{
		return registrationDate;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}
}
