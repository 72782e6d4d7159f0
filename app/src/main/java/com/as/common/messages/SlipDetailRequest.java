package com.as.common.messages;

import com.as.common.Message;

/** SlipDetailRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class SlipDetailRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long slipId;
	private String requestType;

	public void setSlipId(long slipId)
	{
		this.slipId = slipId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
