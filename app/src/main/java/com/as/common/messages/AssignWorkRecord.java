package com.as.common.messages;

import java.io.Serializable;

/** AssignWorkRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class AssignWorkRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long employeeId;

	public long getEmployeeId()
	{
		return employeeId;
	}
}
