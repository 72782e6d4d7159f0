package com.as.common.messages;

import com.as.common.Message;

/** LoanApplyMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LoanApplyMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object requestType;

	public Object getRequestType()
	{
		return requestType;
	}
}
