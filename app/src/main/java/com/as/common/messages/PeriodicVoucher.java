package com.as.common.messages;

import java.io.Serializable;
import java.sql.Date;

/** PeriodicVoucher: plain data carried to and from the server, with the fields its callers set and read. */
public class PeriodicVoucher implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object fromDate;
	private Object toDate;
	private Date entryDate;

	public Object getFromDate()
	{
		return fromDate;
	}

	public Object getToDate()
	{
		return toDate;
	}

	public Date getEntryDate()
	{
		return entryDate;
	}
}
