/*
 * Extends PunchRecord with one day's attendance details: shift bounds, flag id and message,
 * status, punch-in and punch-out locations, and ids. getPunchIn and getPunchOut read the in and
 * out times inherited from PunchRecord. Setting those through setInTime and setOutTime is what
 * fills them, since this class keeps no punch times of its own.
 */
package com.as.common.messages.payroll;

import com.as.common.Message;
import java.util.Date;

/** DailyAttendance: a day's attendance row of an employee: the punch record with its shift, state and overtime. */
public class DailyAttendance extends PunchRecord
{
	private static final long serialVersionUID = 1L;
	/**
	 * sis_id is a String here, while ApprovalTask holds it as a long, so values need converting
	 * between the two.
	 */
	private String sis_id;

	private long flag_id;
	private String flagMessage;
	/**
	 * Shift bounds are plain longs defaulting to 0. Nothing here checks that shiftFrom lies before
	 * shiftTo.
	 */
	private long shiftFrom;
	private long shiftTo;
	private long ho_id;
	private com.as.common.Location punchOutLocation;
	private long user_machine;
	private AttendanceStatus status;
	private com.as.common.Location punchInLocation;
	private long id;
	private Object oldName;

	public long getFlag_id()
	{
		return flag_id;
	}

	public com.as.common.Location getPunchOutLocation()
	{
		return punchOutLocation;
	}

	public long getUser_machine()
	{
		return user_machine;
	}

	public AttendanceStatus getStatus()
	{
		return status;
	}

	public long getShiftTo()
	{
		return shiftTo;
	}

	public com.as.common.Location getPunchInLocation()
	{
		return punchInLocation;
	}

	public long getShiftFrom()
	{
		return shiftFrom;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public long getHo_id()
	{
		return ho_id;
	}

	public long getId()
	{
		return id;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setShiftFrom(long shiftFrom)
	{
		this.shiftFrom = shiftFrom;
	}

	public void setShiftTo(long shiftTo)
	{
		this.shiftTo = shiftTo;
	}

	public void setHo_id(long ho_id)
	{
		this.ho_id = ho_id;
	}

	public void setUser_machine(long user_machine)
	{
		this.user_machine = user_machine;
	}

	public void setSis_id(String sis_id)
	{
		this.sis_id = sis_id;
	}

	/** The punch-in of the day is the record's in time. */
	public java.sql.Timestamp getPunchIn()
	{
		// This returns null while no in time has been set, because the inherited field starts as
		// null.
		return getInTime();
	}

	/** The punch-out of the day is the record's out time. */
	public java.sql.Timestamp getPunchOut()
	{
		return getOutTime();
	}
}
