/*
 * Holds one approval task as a Message: user name, status, employee id, entry and approval dates,
 * a row count and two ids. Setters exist only for the old name, user name and status. Those three
 * are the only fields a caller can change through this class.
 */
package com.as.common.messages.payroll;

import com.as.common.Message;

/** ApprovalTask: plain data carried to and from the server, with the fields its callers set and read. */
public class ApprovalTask extends Message
{
	private static final long serialVersionUID = 1L;

	private Object oldName;
	private String userName;
	private String status;
	private int rows;
	private String employeeId;
	private Object approvalDate;
	private long sis_id;
	/**
	 * The getter returns this Date instance itself, so changes a caller makes to it show in the
	 * task.
	 */
	private java.util.Date entryDate;
	private int ho_id;

	public int getRows()
	{
		return rows;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public String getEmployeeId()
	{
		return employeeId;
	}

	public Object getApprovalDate()
	{
		return approvalDate;
	}

	public long getSis_id()
	{
		return sis_id;
	}

	public java.util.Date getEntryDate()
	{
		return entryDate;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getStatus()
	{
		return status;
	}

	public int getHo_id()
	{
		return ho_id;
	}

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
}
