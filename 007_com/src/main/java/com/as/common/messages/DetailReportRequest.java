package com.as.common.messages;

import com.as.common.Message;

/** DetailReportRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class DetailReportRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportName;
	private long partyId;

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}
}
