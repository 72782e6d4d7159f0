package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** Meeting: plain data carried to and from the server, with the fields its callers set and read. */
public class Meeting implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object place;
	private Object punctualityTime;
	private Object time;
	private long groupId;
	private Date date;

	public Object getPlace()
	{
		return place;
	}

	public Object getPunctualityTime()
	{
		return punctualityTime;
	}

	public Object getTime()
	{
		return time;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public Date getDate()
	{
		return date;
	}
}
