package com.as.common.messages;

import java.io.Serializable;

/** GroupedEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupedEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long groupId;

	public Long getGroupId()
	{
		return groupId;
	}
}
