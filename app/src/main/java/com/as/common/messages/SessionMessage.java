package com.as.common.messages;

import com.as.common.Message;

/**
 * The session number the server gave this client.
 */
public class SessionMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long sessionId;

	public SessionMessage(long sessionId)
	{
		this.sessionId = sessionId;
	}

	public long getSessionId()
	{
		return sessionId;
	}
}
