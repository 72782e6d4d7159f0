package com.as.common.messages;

import com.as.common.Message;

/** BatchQuery: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchQuery extends Message
{
	private static final long serialVersionUID = 1L;

	private long itemId;
	private String requestType;
	private long typeId;
	private long styleId;

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}
}
