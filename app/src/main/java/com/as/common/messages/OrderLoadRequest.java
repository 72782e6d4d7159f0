package com.as.common.messages;

import com.as.common.Message;

/** OrderLoadRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class OrderLoadRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private boolean printRequest;
	private Object voucherId;

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setPrintRequest(boolean printRequest)
	{
		this.printRequest = printRequest;
	}

	public void setVoucherId(Object voucherId)
	{
		this.voucherId = voucherId;
	}
}
