package com.as.common.messages;

import com.as.common.Message;

/** StockLevelRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class StockLevelRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
