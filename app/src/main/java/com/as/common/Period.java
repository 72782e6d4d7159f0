package com.as.common;

import java.io.Serializable;

/** Period: plain data carried to and from the server, with the fields its callers set and read. */
public class Period implements Serializable, DateRange
{
	private static final long serialVersionUID = 1L;

	private long id;
	private java.sql.Date fromDate;
	private java.sql.Date toDate;

	public long getId()
	{
		return id;
	}

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public java.sql.Date getToDate()
	{
		return toDate;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}
}
