package com.as.common.messages;

import com.as.common.Message;

/**
 * Server's answer to the handshake: 1 connected (with sessionId and server time), 4 show the
 * link at location and exit, 5 not connected, 6 redirect to the host at location.
 * The session id is the server's session number written as text.
 */
public class ServerStatusMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int status;
	private String sessionId;
	private long serverTime;
	private String location;

	public ServerStatusMessage(int status, String sessionId, long serverTime, String location)
	{
		this.status = status;
		this.sessionId = sessionId;
		this.serverTime = serverTime;
		this.location = location;
	}

	public int getStatus()
	{
		return status;
	}

	public String getSessionId()
	{
		return sessionId;
	}

	public long getServerTime()
	{
		return serverTime;
	}

	public String getLocation()
	{
		return location;
	}
}
