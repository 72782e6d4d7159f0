package com.as.common.messages;

import java.io.Serializable;

/** BodyPart: plain data carried to and from the server, with the fields its callers set and read. */
public class BodyPart extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	private String command;
	private String msgType;
	private int groupId;
	private Object number;
	private String name;
	private String description;
	private int bodyGroupId;
	private long rows;
	private String oldName;
	private long id;
	private String replaceWith;

	public Object getNumber()
	{
		return number;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public int getBodyGroupId()
	{
		return bodyGroupId;
	}

	public long getRows()
	{
		return rows;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getId()
	{
		return id;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setMsgType(String msgType)
	{
		this.msgType = msgType;
	}

	public void setGroupId(int groupId)
	{
		this.groupId = groupId;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setReplaceWith(String replaceWith)
	{
		this.replaceWith = replaceWith;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getMsgType()
	{
		return msgType;
	}

	/** Lookups list the body part by name (BodyPartTableModel's rows: Replace Body Part; ClinicDialog looks the chosen name up in getBodyPartsByName). */
	@Override
	public String toString()
	{
		return getName() == null ? "" : getName();
	}
}
