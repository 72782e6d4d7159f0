package com.as.common.messages;

import com.as.common.Message;

/** OccupationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class OccupationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String occupationName;

	public String getOccupationName()
	{
		return occupationName;
	}
}
