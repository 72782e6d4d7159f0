package com.as.common.messages;

import com.as.common.Message;
import java.sql.Date;
import java.util.Vector;

/** UpcomingMeetingReport: plain data carried to and from the server, with the fields its callers set and read. */
public class UpcomingMeetingReport extends Message
{
	private static final long serialVersionUID = 1L;

	private Date fromDate;
	private Date toDate;
	private Vector meetings;

	public Date getFromDate()
	{
		return fromDate;
	}

	public Date getToDate()
	{
		return toDate;
	}

	public Vector getMeetings()
	{
		return meetings;
	}
}
