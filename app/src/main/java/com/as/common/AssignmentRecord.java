package com.as.common;

import java.io.Serializable;
import java.sql.Date;

/** AssignmentRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class AssignmentRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object status;
	private Date date;
	private Object detail;
	private long workerId;

	public Object getStatus()
	{
		return status;
	}

	public Date getDate()
	{
		return date;
	}

	public Object getDetail()
	{
		return detail;
	}

	public long getWorkerId()
	{
		return workerId;
	}
}
