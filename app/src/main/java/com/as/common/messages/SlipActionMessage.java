package com.as.common.messages;

import com.as.common.Message;

/** SlipActionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SlipActionMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;

	public String getAction()
	{
		return action;
	}
}
