package com.as.common.messages.clinic;

import java.io.Serializable;

/** DoctorTiming: plain data carried to and from the server, with the fields its callers set and read. */
public class DoctorTiming implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object fromSlot;
	private Object toDay;
	private Object startTime;
	private Object endTime;
	private Object sessionName;
	private Object toSlot;
	private Object fromDay;

	public Object getFromSlot()
	{
		return fromSlot;
	}

	public Object getToDay()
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

	public Object getFromDay()
	{
		return fromDay;
	}
}
