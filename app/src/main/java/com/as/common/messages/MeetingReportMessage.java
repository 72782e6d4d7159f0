package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Collection;
import java.util.Vector;

/** MeetingReportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class MeetingReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Date fromDate;
	private Collection members;
	private Date toDate;
	private Vector meetings;

	public Date getFromDate()
	{
		return fromDate;
	}

	public Collection getMembers()
	{
		return members;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public Vector getMeetings()
	{
		return meetings;
	}

	public void setFromDate(Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate)
	{
		this.toDate = toDate;
	}

	public void setMeetings(Vector meetings)
	{
		this.meetings = meetings;
	}
}
