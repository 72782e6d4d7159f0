package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** PreviousEmployment: plain data carried to and from the server, with the fields its callers set and read. */
public class PreviousEmployment implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Date appointedDate;
	private Object employerName;
	private Date endDate;
	private Designation designation;
	private long employeeId;

	public Date getAppointedDate()
	{
		return appointedDate;
	}

	public Object getEmployerName()
	{
		return employerName;
	}

	public Date getEndDate()
	{
		return endDate;
	}

	public Designation getDesignation()
	{
		return designation;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}
}
