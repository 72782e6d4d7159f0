package com.as.common.messages.crm;

import java.io.Serializable;

/** QueryTrack: plain data carried to and from the server, with the fields its callers set and read. */
public class QueryTrack implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object trackTime;
	private Object trackDate;
	private long assigneeId;
	private String doneRemarks;
	private String remarks;
	private int circleId;
	private Object fy_from_date;
	private Object id;

	public Object getTrackTime()
	{
		return trackTime;
	}

	public Object getTrackDate()
	{
		return trackDate;
	}

	public long getAssigneeId()
	{
		return assigneeId;
	}

	public String getDoneRemarks()
	{
		return doneRemarks;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public int getCircleId()
	{
		return circleId;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public Object getId()
	{
		return id;
	}
}
