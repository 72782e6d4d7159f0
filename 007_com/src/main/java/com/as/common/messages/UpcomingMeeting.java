package com.as.common.messages;

import com.as.common.Message;

/** UpcomingMeeting: plain data carried to and from the server, with the fields its callers set and read. */
public class UpcomingMeeting extends Message
{
	private static final long serialVersionUID = 1L;

	private Object groupId;

	public Object getGroupId()
	{
		return groupId;
	}
}
