package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** OutstandingMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OutstandingMessage extends Message
{
	private static final long serialVersionUID = 1L;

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
}
