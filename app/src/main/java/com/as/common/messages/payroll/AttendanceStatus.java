package com.as.common.messages.payroll;

import java.io.Serializable;

/** AttendanceStatus: the state of a day's attendance (e.g. APPROVE_IN, APPROVE_OUT) by its name. */
public class AttendanceStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;

	public String getName()
	{
		return name;
	}
}
