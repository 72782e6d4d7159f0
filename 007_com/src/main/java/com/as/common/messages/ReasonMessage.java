package com.as.common.messages;

import com.as.common.Message;

/** ReasonMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ReasonMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object reasonCode;

	public Object getReasonCode()
	{
		return reasonCode;
	}
}
