/*
 * Asks for a store issue report filtered by who the stock was issued to, by item, by report type,
 * by a from and to date, and by whether cleared entries are shown. The ids are longs that read 0
 * until set, and showCleared defaults to false. Both dates are java.util.Date objects held by
 * reference, so changing one after setting it changes this request.
 */
package com.as.common.messages;

import com.as.common.Message;

/** StoreIssueReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class StoreIssueReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long issuedToId;
	private long itemId;
	private String reportType;

	public void setIssuedToId(long issuedToId)
	{
		this.issuedToId = issuedToId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}

	private java.util.Date fromDate;

	public java.util.Date getFromDate()
	{
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate)
	{
		this.fromDate = fromDate;
	}

	private java.util.Date toDate;

	public java.util.Date getToDate()
	{
		return toDate;
	}

	public void setToDate(java.util.Date toDate)
	{
		this.toDate = toDate;
	}

	private boolean showCleared;

	public boolean isShowCleared()
	{
		return showCleared;
	}

	public void setShowCleared(boolean showCleared)
	{
		this.showCleared = showCleared;
	}
}
