package com.as.common.messages;

import com.as.common.Message;

/** DmsReportMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DmsReportMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object reportType;

	public Object getReportType()
	{
		return reportType;
	}
}
