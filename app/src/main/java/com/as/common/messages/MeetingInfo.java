package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * MeetingInfo: plain data carried to and from the server, with the fields its callers set and read.
 * A listed meeting is the attendance request of its meeting (MeetingReportModel hands the row to the
 * Enter Attendance Report, whose AttendanceTableModel takes an AttendanceMessage and sends it back).
 */
public class MeetingInfo extends AttendanceMessage implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object venue;
	private Object place;
	private Long startTimeId;
	private String name;
	private Object punctualityTime;
	private BigDecimal budget;
	private Object time;
	private Long punctualityTimeId;

	public Object getVenue()
	{
		return venue;
	}

	public Object getPlace()
	{
		return place;
	}

	public Long getStartTimeId()
	{
		return startTimeId;
	}

	public String getName()
	{
		return name;
	}

	public Object getPunctualityTime()
	{
		return punctualityTime;
	}

	public BigDecimal getBudget()
	{
		return budget;
	}

	public Object getTime()
	{
		return time;
	}

	public Long getPunctualityTimeId()
	{
		return punctualityTimeId;
	}

}
