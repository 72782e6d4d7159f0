package com.as.common.messages.clinic;

import java.io.Serializable;

/** ShiftTiming: plain data carried to and from the server, with the fields its callers set and read. */
public class ShiftTiming implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object fromPeriod;
	private int toDay;
	private Object toPeriod;
	private Object startTime;
	private Object shiftName;
	private Object endTime;
	private int fromDay;

	public Object getFromPeriod()
	{
		return fromPeriod;
	}

	public int getToDay()
	{
		return toDay;
	}

	public Object getToPeriod()
	{
		return toPeriod;
	}

	public Object getStartTime()
	{
		return startTime;
	}

	public Object getShiftName()
	{
		return shiftName;
	}

	public Object getEndTime()
	{
		return endTime;
	}

	public int getFromDay()
	{
		return fromDay;
	}
}
