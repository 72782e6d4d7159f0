package com.as.common.messages;

import com.as.common.Message;

/** GstRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class GstRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String messageType;
	private String reportType;

	public void setMessageType(String messageType)
	{
		this.messageType = messageType;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}
}
