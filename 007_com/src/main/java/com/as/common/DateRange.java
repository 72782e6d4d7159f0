package com.as.common;

import java.io.Serializable;
import java.sql.Date;

/** DateRange: plain data carried to and from the server, with the fields its callers set and read. */
public class DateRange implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Date fromDate;
	private Date toDate;

	public Date getFromDate()
	{
		return fromDate;
	}

	public Date getToDate()
	{
		return toDate;
	}
}
