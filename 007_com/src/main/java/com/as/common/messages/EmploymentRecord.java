package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** EmploymentRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class EmploymentRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object currentRecordId;
	private int designationId;
	private Date registrationDate;
	private int departmentId;

	public Object getCurrentRecordId()
	{
		return currentRecordId;
	}

	public int getDesignationId()
	{
		return designationId;
	}

	public Date getRegistrationDate()
	{
		return registrationDate;
	}

	public int getDepartmentId()
	{
		return departmentId;
	}
}
