package com.as.common.messages;

import com.as.common.Message;

/** ChallanDetailResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ChallanDetailResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object status;
	private String mode;

	public Object getStatus()
	{
		return status;
	}

	public String getMode()
	{
		return mode;
	}
}
