package com.as.common.messages;

import com.as.common.Message;

/** PartyRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class PartyRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private long boyId;
	private String reportType;

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setBoyId(long boyId)
	{
		this.boyId = boyId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	// the report period (004 ReportDialogController's party report)
	private java.util.Date fromDate;
	private java.util.Date toDate;

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}
}
