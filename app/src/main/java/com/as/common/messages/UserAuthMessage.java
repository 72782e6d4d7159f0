package com.as.common.messages;

import com.as.common.Message;

/** UserAuthMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class UserAuthMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String password;
	private String userName;
	private String userCode;
	private String userRole;

	public UserAuthMessage()
	{
	}

	/** Authorisation of a user's request: the user's name, code and role. */
	public UserAuthMessage(String userName, String userCode, String userRole)
	{
		this.userName = userName;
		this.userCode = userCode;
		this.userRole = userRole;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getUserCode()
	{
		return userCode;
	}

	public String getUserRole()
	{
		return userRole;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}
}
