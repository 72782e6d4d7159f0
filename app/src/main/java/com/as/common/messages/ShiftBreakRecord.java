package com.as.common.messages;

import com.as.common.Message;

/** ShiftBreakRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class ShiftBreakRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private Object shiftId;
	private Object breakId;

	public Object getShiftId()
	{
		return shiftId;
	}

	public Object getBreakId()
	{
		return breakId;
	}

	public void setShiftId(Object shiftId)
	{
		this.shiftId = shiftId;
	}

	public void setBreakId(Object breakId)
	{
		this.breakId = breakId;
	}
}
