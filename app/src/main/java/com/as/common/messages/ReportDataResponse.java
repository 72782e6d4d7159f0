package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ReportDataResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ReportDataResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector records;
	private Object mode;

	public Vector getRecords()
	{
		return records;
	}

	public Object getMode()
	{
		return mode;
	}
}
