package com.as.common.messages;

import com.as.common.Message;

/** BatchInfoMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchInfoMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object requestKey;

	public Object getRequestKey()
	{
		return requestKey;
	}
}
