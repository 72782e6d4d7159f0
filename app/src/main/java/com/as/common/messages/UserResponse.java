package com.as.common.messages;

import com.as.common.Message;

/** UserResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class UserResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private java.util.Hashtable rights;
	private String sessionToken;
	private String userStatus;

	public String getAction()
	{
		return action;
	}

	public java.util.Hashtable getRights()
	{
		return rights;
	}

	public String getSessionToken()
	{
		return sessionToken;
	}

	public String getUserStatus()
	{
		return userStatus;
	}
}
