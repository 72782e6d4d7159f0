package com.as.common.messages;

import java.io.Serializable;

/** ActiveEmployeeEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ActiveEmployeeEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String employeeId;

	public String getEmployeeId()
	{
		return employeeId;
	}
}
