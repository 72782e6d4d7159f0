package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** GroupDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector members;
	private Object groupId;

	public Vector getMembers()
	{
		return members;
	}

	public Object getGroupId()
	{
		return groupId;
	}
}
