package com.as.common.messages;

import java.io.Serializable;

/** ItemGroupInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemGroupInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int groupId;

	public int getGroupId()
	{
		return groupId;
	}
}
