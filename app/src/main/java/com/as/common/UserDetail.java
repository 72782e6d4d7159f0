package com.as.common;

import java.io.Serializable;

/** UserDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class UserDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int userLevel;
	private Object userType;
	private Object compId;
	private Object userId;

	public int getUserLevel()
	{
		return userLevel;
	}

	public Object getUserType()
	{
		return userType;
	}

	public Object getCompId()
	{
		return compId;
	}

	public Object getUserId()
	{
		return userId;
	}
}
