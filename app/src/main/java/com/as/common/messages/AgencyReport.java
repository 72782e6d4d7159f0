package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** AgencyReport: plain data carried to and from the server, with the fields its callers set and read. */
public class AgencyReport implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object itemId;
	private Object filter;
	private Vector rows;
	private Object accountId;
	private java.util.Date toDate;
	private java.sql.Date fromDate;

	public Object getItemId()
	{
		return itemId;
	}

	public Object getFilter()
	{
		return filter;
	}

	public Vector getRows()
	{
		return rows;
	}

	public Object getAccountId()
	{
		return accountId;
	}

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}
}
