/*
 * Holds an employee's punch-in and punch-out times as java.sql.Timestamp, with in and out minutes
 * as untyped Objects. DailyAttendance builds on this class and reads the two times through its
 * getPunchIn and getPunchOut.
 */
package com.as.common.messages.payroll;

import com.as.common.Message;
import java.sql.Timestamp;

/** PunchRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class PunchRecord extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Both times start as null. Until setOutTime runs, a record holding only a punch-in reports a
	 * null out time.
	 */
	private Timestamp outTime;
	private Timestamp inTime;
	private Object inMinutes;
	private Object outMinutes;
	private long employeeId;

	public Timestamp getInTime()
	{
		return inTime;
	}

	public Timestamp getOutTime()
	{
		return outTime;
	}

	public Object getInMinutes()
	{
		return inMinutes;
	}

	public Object getOutMinutes()
	{
		return outMinutes;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}

	public void setOutTime(Timestamp outTime)
	{
		this.outTime = outTime;
	}

	public void setInTime(Timestamp inTime)
	{
		this.inTime = inTime;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}
}
