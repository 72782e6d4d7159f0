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
