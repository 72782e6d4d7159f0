package com.as.common.messages;

import com.as.common.Message;

/** LinkInfoRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class LinkInfoRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private Object linkedId;

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setLinkedId(Object linkedId)
	{
		this.linkedId = linkedId;
	}
}
