package com.as.common.messages;

import com.as.common.Message;

/** HsnValidationResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class HsnValidationResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean duplicateRequest;

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}
}
