package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** TransactionListMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class TransactionListMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector records;
	private String action;
	private Object fromDate;
	private Object toDate;
	private Object reportType;

	public Object getFromDate()
	{
		return fromDate;
	}

	public Object getToDate()
	{
		return toDate;
	}

	public Object getReportType()
	{
		return reportType;
	}

	public Vector getRecords()
	{
		return records;
	}

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setAction(String action)
	{
		this.action = action;
	}
}
