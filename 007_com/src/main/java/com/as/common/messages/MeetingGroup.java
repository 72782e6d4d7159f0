package com.as.common.messages;

import java.io.Serializable;

/** MeetingGroup: plain data carried to and from the server, with the fields its callers set and read. */
public class MeetingGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int senderCode;
	private Object name;
	private String mobileNumbers;

	public int getSenderCode()
	{
		return senderCode;
	}

	public Object getName()
	{
		return name;
	}

	public String getMobileNumbers()
	{
		return mobileNumbers;
	}
}
