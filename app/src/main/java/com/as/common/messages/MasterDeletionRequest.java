package com.as.common.messages;

import com.as.common.Message;

/** MasterDeletionRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class MasterDeletionRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;
	private boolean deletionRequest;
	private Long id;

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setId(Long id)
	{
		this.id = id;
	}
}
