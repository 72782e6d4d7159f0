package com.as.common.messages;

import com.as.common.Message;

/**
 * Server reply about meetings and attendance.
 */
public class MeetingResponse extends Message
{
	private static final long serialVersionUID = 1L;

}
