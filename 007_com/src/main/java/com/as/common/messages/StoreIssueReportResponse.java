package com.as.common.messages;

import com.as.common.Message;

/** StoreIssueReportResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class StoreIssueReportResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportCode;
	private java.util.Vector rows;

	public String getReportCode()
	{
		return reportCode;
	}

	public java.util.Vector getRows()
	{
		return rows;
	}
}
