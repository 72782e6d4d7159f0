package com.as.common.messages.payroll;

import com.as.common.Message;
import java.util.Date;

/** DailyAttendance: plain data carried to and from the server, with the fields its callers set and read. */
public class DailyAttendance extends Message
{
	private static final long serialVersionUID = 1L;

	private Long employeeId;
	private long flag_id;
	private String flagMessage;
	private long shiftFrom;
	private long shiftTo;
	private long ho_id;
	private Date punchIn;
	private com.as.common.Location punchOutLocation;
	private int user_machine;
	private Object status;
	private com.as.common.Location punchInLocation;
	private Object punchOut;
	private String id;
	private Object oldName;

	public long getFlag_id()
	{
		return flag_id;
	}

	public Date getPunchIn()
	{
		return punchIn;
	}

	public com.as.common.Location getPunchOutLocation()
	{
		return punchOutLocation;
	}

	public int getUser_machine()
	{
		return user_machine;
	}

	public Object getStatus()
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

	public Object getPunchOut()
	{
		return punchOut;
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

	public Long getEmployeeId()
	{
		return employeeId;
	}

	public String getId()
	{
		return id;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public void setEmployeeId(Long employeeId)
	{
		this.employeeId = employeeId;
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
}
