package com.as.common.messages;

import com.as.common.Message;

/** AttachPurchaseResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class AttachPurchaseResponse extends Message
{
	private static final long serialVersionUID = 1L;
	private String requestType;

	public String getRequestType() {
		return requestType;
	}
}
