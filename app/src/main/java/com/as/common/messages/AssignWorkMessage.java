/*
 * A Message describing one piece of work assigned to an employee: the work text and detail, a
 * GeoLocation, a start and end time, and ids. AssignWorkItem extends it and exposes the start and
 * end times as its from and to dates.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Date;

/** AssignWorkMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AssignWorkMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String work;
	private String workDetail;
	/**
	 * Holds the caller's GeoLocation reference as given; null is allowed and getLocation returns
	 * it unchanged.
	 */
	private GeoLocation location;
	private long commandId;
	private long assignmentId;
	private Date endTime;
	private Date startTime;
	private long employeeId;

	public String getWorkDetail()
	{
		return workDetail;
	}

	public long getAssignmentId()
	{
		return assignmentId;
	}

	public GeoLocation getLocation()
	{
		return location;
	}

	public Date getEndTime()
	{
		return endTime;
	}

	public Date getStartTime()
	{
		return startTime;
	}

	public String getWork()
	{
		return work;
	}

	public void setWork(String work)
	{
		this.work = work;
	}

	public void setWorkDetail(String workDetail)
	{
		this.workDetail = workDetail;
	}

	public void setLocation(GeoLocation location)
	{
		this.location = location;
	}

	public void setCommandId(long commandId)
	{
		this.commandId = commandId;
	}

	public void setEmployeeId(long employeeId)
	{
		this.employeeId = employeeId;
	}

	/**
	 * setStartTime and setEndTime store the caller's Date objects as given and do not compare
	 * them, so an end before the start is kept as it is.
	 */
	public void setStartTime(Date startTime)
	{
		this.startTime = startTime;
	}

	public void setEndTime(Date endTime)
	{
		this.endTime = endTime;
	}

	public long getEmployeeId()
	{
		return employeeId;
	}
}
