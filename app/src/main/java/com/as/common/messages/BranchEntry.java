package com.as.common.messages;

import java.io.Serializable;

/** BranchEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class BranchEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long groupId;
	private long itemId;

	public long getGroupId()
	{
		return groupId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}
}
