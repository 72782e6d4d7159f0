/*
 * Carries a wing's name and id, with classIds and groupIds each held as a single String. It also
 * has a command with only a setter and an operation with only a getter. The id likewise has only a
 * getter.
 */
package com.as.common.messages;

import com.as.common.Message;

/** WingMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class WingMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	private String classIds;
	private String wingName;
	private String groupIds;
	private Object operation;
	/**
	 * There is no setter for id, so a new instance reads 0 here.
	 */
	private long id;

	public String getWingName()
	{
		return wingName;
	}

	public String getGroupIds()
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

	public long getId()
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

	public void setWingName(String wingName)
	{
		this.wingName = wingName;
	}

	public void setGroupIds(String groupIds)
	{
		this.groupIds = groupIds;
	}
}
