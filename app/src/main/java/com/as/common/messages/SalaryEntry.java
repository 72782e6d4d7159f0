package com.as.common.messages;

import java.io.Serializable;

/** SalaryEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class SalaryEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long employeeId;
	private Object employeeCode;

	public long getEmployeeId()
	{
		return employeeId;
	}

	public void setEmployeeCode(Object employeeCode)
	{
		this.employeeCode = employeeCode;
	}
}
