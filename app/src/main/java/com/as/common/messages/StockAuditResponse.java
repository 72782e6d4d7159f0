package com.as.common.messages;

import com.as.common.Message;

/** StockAuditResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class StockAuditResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object records;
	private String requestType;

	public Object getRecords()
	{
		return records;
	}

	public String getRequestType()
	{
		return requestType;
	}
}
