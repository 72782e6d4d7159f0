package com.as.common.messages;

import com.as.common.Message;

/** ItemQueryMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemQueryMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String sourceType;
	private long refId;
	private String requestType;

	public void setSourceType(String sourceType)
	{
		this.sourceType = sourceType;
	}

	public void setRefId(long refId)
	{
		this.refId = refId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
