/*
 * Asks for a generated-bill report of one reference over a date range: the caller sets the
 * reference id, report type and from/to dates, which use java.sql.Date; none of them has a getter
 * here.
 */
package com.as.common.messages;

import com.as.common.Message;

/**
 * Asks for a generated-bill report of one reference.
 */
public class BillReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private java.sql.Date toDate;

	private java.sql.Date fromDate;

	private long referenceId;
	private String reportType;

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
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
