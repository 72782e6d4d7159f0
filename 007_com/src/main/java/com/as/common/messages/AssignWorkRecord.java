package com.as.common.messages;

import java.io.Serializable;

/** AssignWorkRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class AssignWorkRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int employeeId;

	public int getEmployeeId()
	{
		return employeeId;
	}
}
