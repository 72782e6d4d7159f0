package com.as.common.messages;

import com.as.common.Message;

/** ChallanDetailResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class ChallanDetailResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private int status;
	private String mode;

	/** The reply status (303 challan details by mode, 301, 302, 304). */
	public int getStatus()
	{
		return status;
	}

	public String getMode()
	{
		return mode;
	}
}
