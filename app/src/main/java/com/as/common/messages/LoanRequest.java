/*
 * Holds one loan request as a Message subclass. The sender fills in employee, amount, loan date,
 * loan type, department, remarks, status, action and request code through setters, and the
 * receiver reads them back through getters. The fields do not depend on each other, so no call
 * order is needed. Unset long fields read 0 and object fields read null.
 */
package com.as.common.messages;

import com.as.common.Message;

/** LoanRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class LoanRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long employeeId;
	/**
	 * BigDecimal keeps the amount exact, so 1250.50 stays 1250.50 with no binary rounding. It is
	 * null until setAmount runs.
	 */
	private java.math.BigDecimal amount;
	private java.util.Date loanDate;

	private String remarks;
	private String status;
	private String action;
	private long requestCode;
	private long departmentId;
	private long loanTypeId;

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setRequestCode(long requestCode)
	{
		this.requestCode = requestCode;
	}

	public void setDepartmentId(long departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setLoanTypeId(long loanTypeId)
	{
		this.loanTypeId = loanTypeId;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}

	/**
	 * Stores the caller's Date reference itself, so later changes to that Date object show through
	 * getLoanDate.
	 */
	public void setLoanDate(java.util.Date loanDate)
	{
		this.loanDate = loanDate;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public java.util.Date getLoanDate()
	{
		return loanDate;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public String getStatus()
	{
		return status;
	}

	public long getLoanTypeId()
	{
		return loanTypeId;
	}
}
