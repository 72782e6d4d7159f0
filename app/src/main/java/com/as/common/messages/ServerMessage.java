package com.as.common.messages;

import com.as.common.Message;

/** ServerMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ServerMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object slipNo;

	public Object getSlipNo()
	{
		return slipNo;
	}
}
