package com.as.common;

import java.io.Serializable;

/** AssignmentRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class AssignmentRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object status;
	private Object date;
	private Object detail;
	private Object workerId;

	public Object getStatus()
	{
		return status;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getDetail()
	{
		return detail;
	}

	public Object getWorkerId()
	{
		return workerId;
	}
}
