package com.as.common.messages;

/**
 * EmployeeProfile: an employee as the attendance forms read it (an Employee is one): the employee
 * master record (EmployeeRequest: id, department, shift, pay) with the leave allowance.
 */
public class EmployeeProfile extends EmployeeRequest
{
	private static final long serialVersionUID = 1L;

	private int leaveAllowance;

	public int getLeaveAllowance()
	{
		return leaveAllowance;
	}
}
