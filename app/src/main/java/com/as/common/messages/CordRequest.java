package com.as.common.messages;

import com.as.common.Message;

/** CordRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class CordRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long complaintId;
	private String requestKey;

	public void setComplaintId(long complaintId)
	{
		this.complaintId = complaintId;
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}
}
