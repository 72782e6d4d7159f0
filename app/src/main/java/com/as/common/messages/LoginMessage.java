package com.as.common.messages;

import com.as.common.Message;

/**
 * Login with a user's credentials; the token is the optional token id, the location where the
 * client logs in from.
 */
public class LoginMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String loginId;
	private String password;
	private String token;
	private long clientTime;
	private String location;

	public LoginMessage(String loginId, String password, String token, long clientTime, String location)
	{
		this.loginId = loginId;
		this.password = password;
		this.token = token;
		this.clientTime = clientTime;
		this.location = location;
	}

	public String getLoginId()
	{
		return loginId;
	}

	public String getPassword()
	{
		return password;
	}

	public String getToken()
	{
		return token;
	}
}
