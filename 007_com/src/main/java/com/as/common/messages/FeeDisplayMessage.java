package com.as.common.messages;

import com.as.common.Message;

/** FeeDisplayMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class FeeDisplayMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String displayType;

	public String getDisplayType()
	{
		return displayType;
	}
}
