package com.as.common.messages;

import com.as.common.Message;

/**
 * Server reply to a bill generation request (request type SBGR).
 */
public class BillGenerationResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String requestType;

	public String getRequestType()
	{
		return requestType;
	}
}
