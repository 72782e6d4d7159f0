package com.as.common.messages;

import com.as.common.Message;

/**
 * A timer event raised by the server.
 */
public class TimerEventMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int eventCode;

	public int getEventCode()
	{
		return eventCode;
	}
}
