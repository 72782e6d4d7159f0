package com.as.common.messages;

import com.as.common.Message;

/** EmployeeProfile: an employee as the attendance forms read it (an Employee is one): its leave allowance, id and department. */
public abstract class EmployeeProfile extends Message
{
	private static final long serialVersionUID = 1L;

	private int leaveAllowance;

	public int getLeaveAllowance()
	{
		return leaveAllowance;
	}

	public abstract long getEmployeeId();

	public abstract long getDepartmentId();
}
