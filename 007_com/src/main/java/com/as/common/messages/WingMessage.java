package com.as.common.messages;

import com.as.common.Message;

/** WingMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WingMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	private String classIds;
	private Object wingName;
	private Object groupIds;
	private Object operation;
	private Object id;

	public Object getWingName()
	{
		return wingName;
	}

	public Object getGroupIds()
	{
		return groupIds;
	}

	public Object getOperation()
	{
		return operation;
	}

	public String getClassIds()
	{
		return classIds;
	}

	public Object getId()
	{
		return id;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setClassIds(String classIds)
	{
		this.classIds = classIds;
	}
}
