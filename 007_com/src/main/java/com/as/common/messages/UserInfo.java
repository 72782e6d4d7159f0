package com.as.common.messages;

import java.io.Serializable;

/** UserInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class UserInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String userName;
	private String userId;
	private Object name;
	private Object code;
	private Object codeType;

	public Object getName()
	{
		return name;
	}

	public Object getCode()
	{
		return code;
	}

	public String getUserName()
	{
		return userName;
	}

	public Object getCodeType()
	{
		return codeType;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}
}
