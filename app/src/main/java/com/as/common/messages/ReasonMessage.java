package com.as.common.messages;

import com.as.common.Message;

/** ReasonMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ReasonMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object reasonCode;

	/** The reason as a lookup option shows it. */
	@Override
	public String toString()
	{
		return String.valueOf(reasonCode);
	}

	public Object getReasonCode()
	{
		return reasonCode;
	}
}
