package com.as.common.messages;

/**
 * StoreIssueReportResponse: plain data carried to and from the server, with the fields its callers set and read.
 * The store issue report's reply: RestaurantMessageHandler takes it by this name, the report it opens
 * (StoreIssueReport.onMessage) reads it as the IssueReportRequest it is, so its report code is the issue type
 * and its rows the records.
 */
public class StoreIssueReportResponse extends IssueReportRequest
{
	private static final long serialVersionUID = 1L;

	public String getReportCode()
	{
		return getIssueType();
	}

	public java.util.Vector getRows()
	{
		return getRecords();
	}
}
