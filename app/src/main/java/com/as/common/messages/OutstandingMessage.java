/*
 * Holds the filter for an outstanding report request: a date range, a due-date-wise flag, a report
 * type, and either a single account id or a Vector of account ids. Every member is a setter, so
 * callers fill the object and pass it on whole.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** OutstandingMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OutstandingMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private java.util.Date fromDate;
	private java.util.Date toDate;
	private boolean dueDateWise;

	/**
	 * accountIds is a raw Vector, so the compiler does not check its element type.
	 */
	private Vector accountIds;
	private long accountId;
	private String reportType;

	public void setAccountIds(Vector accountIds)
	{
		this.accountIds = accountIds;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	public void setDueDateWise(boolean dueDateWise)
	{
		this.dueDateWise = dueDateWise;
	}
}
