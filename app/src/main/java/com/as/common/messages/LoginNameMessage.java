package com.as.common.messages;

import com.as.common.Message;

/** LoginNameMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LoginNameMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String oldName;
	private String name;

	private String action;
	private Object compId;
	private Object userId;

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setCompId(Object compId)
	{
		this.compId = compId;
	}

	public void setUserId(Object userId)
	{
		this.userId = userId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
