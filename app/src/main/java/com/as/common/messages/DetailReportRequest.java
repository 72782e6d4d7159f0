package com.as.common.messages;

import com.as.common.Message;

/** DetailReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DetailReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportName;
	private long partyId;
	private java.sql.Date fromDate;
	private java.sql.Date toDate;

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public java.sql.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.sql.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public java.sql.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.sql.Date toDate)
	{
		this.toDate = toDate;
	}
}
