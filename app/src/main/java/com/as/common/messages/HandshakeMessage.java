package com.as.common.messages;

import com.as.common.Message;

import java.util.Hashtable;

/**
 * First message after the TLS handshake. State 1 is a new session, 2 a resume of sessionId,
 * 3 a resume after an upgrade.
 */
public class HandshakeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private int state;
	private String sessionId;
	private byte[] clientKey;
	private Hashtable clientInfo;

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public String getSessionId()
	{
		return sessionId;
	}

	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

	public void setClientKey(byte[] clientKey)
	{
		this.clientKey = clientKey;
	}

	public void setClientInfo(Hashtable clientInfo)
	{
		this.clientInfo = clientInfo;
	}
}
