/*
 * A Message holding one attendance entry: an action, a date, employee and department ids, and in
 * and out values as minutes with their remarks. Each value is set on its own by its setter;
 * nothing here checks whether one value agrees with another.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** AttendanceEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AttendanceEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private String inRemarks;
	private String outRemarks;
	private String action;
	private long outMinutes;
	private long inMinutes;
	/**
	 * employeeId and departmentId are typed Object, so they take any boxed id or null, and readers
	 * must cast them.
	 */
	private Object employeeId;
	private Object departmentId;
	private Date date;

	public String getInRemarks()
	{
		return inRemarks;
	}

	public long getOutMinutes()
	{
		return outMinutes;
	}

	public long getInMinutes()
	{
		return inMinutes;
	}

	public void setInRemarks(String inRemarks)
	{
		this.inRemarks = inRemarks;
	}

	public void setOutRemarks(String outRemarks)
	{
		this.outRemarks = outRemarks;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setEmployeeId(Object employeeId)
	{
		this.employeeId = employeeId;
	}

	public void setInMinutes(long inMinutes)
	{
		this.inMinutes = inMinutes;
	}

	public void setOutMinutes(long outMinutes)
	{
		this.outMinutes = outMinutes;
	}

	public void setDepartmentId(Object departmentId)
	{
		this.departmentId = departmentId;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}
}
