package com.as.common.messages;

import com.as.common.Message;

/** GroupEntriesMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupEntriesMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String messageKey;
	private String memberIds;
	private int entries;
	private Object groupId;

	public int getEntries()
	{
		return entries;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public void setMessageKey(String messageKey)
	{
		this.messageKey = messageKey;
	}

	public void setMemberIds(String memberIds)
	{
		this.memberIds = memberIds;
	}

	public void setEntries(int entries)
	{
		this.entries = entries;
	}

	public void setGroupId(Object groupId)
	{
		this.groupId = groupId;
	}
}
