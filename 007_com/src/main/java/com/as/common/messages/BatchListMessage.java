package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** BatchListMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchListMessage extends FeeMonthMessage
{
	private static final long serialVersionUID = 1L;

	private Vector rows;
	private String classIds;
	private long sectionId;
	private long yearId;
	private long personId;
	private long routeId;
	private long wingId;
	private int statusFilter;
	private String requestType;
	private long classId;

	public Vector getRows()
	{
		return rows;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setClassIds(String classIds)
	{
		this.classIds = classIds;
	}

	public void setSectionId(long sectionId)
	{
		this.sectionId = sectionId;
	}

	public void setYearId(long yearId)
	{
		this.yearId = yearId;
	}

	public void setPersonId(long personId)
	{
		this.personId = personId;
	}

	public void setRouteId(long routeId)
	{
		this.routeId = routeId;
	}

	public void setWingId(long wingId)
	{
		this.wingId = wingId;
	}

	public void setStatusFilter(int statusFilter)
	{
		this.statusFilter = statusFilter;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setClassId(long classId)
	{
		this.classId = classId;
	}
}
