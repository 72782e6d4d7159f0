package com.as.common.messages;

import com.as.common.Message;

/** DetailResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class DetailResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private java.util.Vector details;
	private int status;
	private String detailType;

	public java.util.Vector getDetails()
	{
		return details;
	}

	public int getStatus()
	{
		return status;
	}

	public String getDetailType()
	{
		return detailType;
	}
}
