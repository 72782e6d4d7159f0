package com.as.common.messages;

import com.as.common.Message;

/** ReportListMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportListMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String reportKey;
	private java.util.Vector data;

	public String getReportKey()
	{
		return reportKey;
	}

	public java.util.Vector getData()
	{
		return data;
	}
}
