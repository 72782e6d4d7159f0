package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** RecordBatchMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class RecordBatchMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector records;
	private String requestType;

	public void setRecords(Vector records)
	{
		this.records = records;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
