package com.as.common.messages;

import com.as.common.Message;

/** DeletionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DeletionMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}
}
