package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** BatchRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private Vector requests;
	private String action;
	private Vector batches;
	// The item (with type and style) whose batches are asked for, on a date (004 stock issue form).
	private long itemId;
	private long typeId;
	private long styleId;
	private java.util.Date date;

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public Vector getBatches()
	{
		return batches;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setRequests(Vector requests)
	{
		this.requests = requests;
	}

	public void setAction(String action)
	{
		this.action = action;
	}
}
