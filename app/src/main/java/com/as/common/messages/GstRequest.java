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

	private String returnPeriod;

	/** The return period asked for, MMyyyy (004 Gstr1ReportModel's GSTR-1 summary request). */
	public String getReturnPeriod()
	{
		return returnPeriod;
	}

	public void setReturnPeriod(String returnPeriod)
	{
		this.returnPeriod = returnPeriod;
	}
}
