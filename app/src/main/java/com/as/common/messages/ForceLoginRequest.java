/*
 * Carries the credentials and choices of a login that ends another session, read and written as
 * plain properties with no checks between them.
 */
package com.as.common.messages;

import com.as.common.Message;

/**
 * Login that ends the user's other session; the super user password is needed when an administrator ends another administrator's session.
 */
public class ForceLoginRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String loginId;
	private String password;
	private String message;
	/**
	 * This is 0 until set, and no setter here checks it against the login id.
	 */
	private long sessionId;
	/**
	 * It is kept separate from password and stays null when not set, like every unset String here.
	 */
	private String superUserPassword;
	/**
	 * It is false unless set, so a new instance does not ask for a forced login.
	 */
	private boolean forceLogin;

	public String getLoginId()
	{
		return loginId;
	}

	public void setLoginId(String loginId)
	{
		this.loginId = loginId;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public long getSessionId()
	{
		return sessionId;
	}

	public void setSessionId(long sessionId)
	{
		this.sessionId = sessionId;
	}

	public String getSuperUserPassword()
	{
		return superUserPassword;
	}

	public void setSuperUserPassword(String superUserPassword)
	{
		this.superUserPassword = superUserPassword;
	}

	public boolean isForceLogin()
	{
		return forceLogin;
	}

	public void setForceLogin(boolean forceLogin)
	{
		this.forceLogin = forceLogin;
	}
}
