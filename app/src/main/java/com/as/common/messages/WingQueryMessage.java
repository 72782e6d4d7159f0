package com.as.common.messages;

import java.util.Vector;

import com.as.common.Message;

/** WingQueryMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WingQueryMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector<WingMessage> wings;
	private Object reportType;

	public Vector<WingMessage> getWings()
	{
		return wings;
	}

	public Object getReportType()
	{
		return reportType;
	}
}
