package com.as.common.messages.clinic;

import java.io.Serializable;

/** DoctorTiming: plain data carried to and from the server, with the fields its callers set and read. */
public class DoctorTiming implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object fromSlot;
	private int toDay;
	private Object startTime;
	private Object endTime;
	private Object sessionName;
	private Object toSlot;
	private int fromDay;

	public Object getFromSlot()
	{
		return fromSlot;
	}

	public int getToDay()
	{
		return toDay;
	}

	public Object getStartTime()
	{
		return startTime;
	}

	public Object getEndTime()
	{
		return endTime;
	}

	public Object getSessionName()
	{
		return sessionName;
	}

	public Object getToSlot()
	{
		return toSlot;
	}

	public int getFromDay()
	{
		return fromDay;
	}
}
