package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** MeetingInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class MeetingInfo implements Serializable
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
	private Date date;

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

	public Date getDate()
	{
		return date;
	}
}
