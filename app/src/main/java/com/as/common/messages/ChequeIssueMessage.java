package com.as.common.messages;

import com.as.common.Message;

/** ChequeIssueMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeIssueMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object id;

	public Object getId()
	{
		return id;
	}
}
