package com.as.common.messages;

import com.as.common.Message;

/** IssueSlipResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class IssueSlipResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private int errorCode;
	private Object lotNumber;
	private String status;

	public int getErrorCode()
	{
		return errorCode;
	}

	public Object getLotNumber()
	{
		return lotNumber;
	}

	public String getStatus()
	{
		return status;
	}
}
