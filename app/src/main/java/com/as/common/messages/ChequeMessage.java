package com.as.common.messages;

import com.as.common.Message;

/** ChequeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object chequeList;
	private Object issueId;
	private Object refType;
	private Object requestType;

	public Object getChequeList()
	{
		return chequeList;
	}

	public Object getIssueId()
	{
		return issueId;
	}

	public Object getRefType()
	{
		return refType;
	}

	public Object getRequestType()
	{
		return requestType;
	}
}
