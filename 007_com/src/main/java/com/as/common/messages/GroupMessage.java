package com.as.common.messages;

import com.as.common.Message;

/** GroupMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long branchId;
	private String name;
	private long refId;
	private long id;
	private long groupId;
	private Object groupName;

	public long getBranchId()
	{
		return branchId;
	}

	public String getName()
	{
		return name;
	}

	public long getRefId()
	{
		return refId;
	}

	public long getId()
	{
		return id;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public Object getGroupName()
	{
		return groupName;
	}
}
