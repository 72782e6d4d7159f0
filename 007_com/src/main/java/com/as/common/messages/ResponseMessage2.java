package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** ResponseMessage2: plain data carried to and from the server, with the fields its callers set and read. */
public class ResponseMessage2 implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int messageType;
	private Vector rows;
	private String reportType;

	public void setMessageType(int messageType)
	{
		this.messageType = messageType;
	}

	public void setRows(Vector rows)
	{
		this.rows = rows;
	}

	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}
}
