package com.as.common.messages.payroll;

import com.as.common.Message;

/** PunchAttendanceMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class PunchAttendanceMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object employeeId;

	public Object getEmployeeId()
	{
		return employeeId;
	}
}
