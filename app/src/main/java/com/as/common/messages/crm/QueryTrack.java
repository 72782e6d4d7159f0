/*
 * Holds one tracking step of a query for serialization: date and time, assignee, circle, remarks
 * and done remarks, all read through getters.
 */
package com.as.common.messages.crm;

import java.io.Serializable;

/** QueryTrack: plain data carried to and from the server, with the fields its callers set and read. */
public class QueryTrack implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object trackTime;
	private java.util.Date trackDate;
	/**
	 * The assignee is kept in two forms: assigneeId as a long and assignedUser as a String, each
	 * with its own getter.
	 */
	private long assigneeId;
	private String doneRemarks;
	private String remarks;
	private int circleId;
	/**
	 * A java.util.Date separate from trackDate, returned as is by its getter.
	 */
	private java.util.Date fy_from_date;
	private Object id;
	private String assignedUser;
	private Object queryId;
	public String getAssignedUser()
	{
		return assignedUser;
	}
	public Object getQueryId()
	{
		return queryId;
	}

	public Object getTrackTime()
	{
		return trackTime;
	}

	public java.util.Date getTrackDate()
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

	public java.util.Date getFy_from_date()
	{
		return fy_from_date;
	}

	public Object getId()
	{
		return id;
	}
}
