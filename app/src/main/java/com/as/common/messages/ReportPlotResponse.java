package com.as.common.messages;

import com.as.common.Message;

/** ReportPlotResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportPlotResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object data;

	public Object getData()
	{
		return data;
	}
}
