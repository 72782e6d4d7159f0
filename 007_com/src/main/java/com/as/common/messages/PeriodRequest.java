package com.as.common.messages;

import com.as.common.Message;

/** PeriodRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class PeriodRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private boolean printRequest;
	private String reportCode;

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setReportCode(String reportCode)
	{
		this.reportCode = reportCode;
	}
}
