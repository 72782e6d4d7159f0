package com.as.common.messages;

import java.io.Serializable;

/** ClientGroupUpdate: plain data carried to and from the server, with the fields its callers set and read. */
public class ClientGroupUpdate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String groupName;

	public String getGroupName()
	{
		return groupName;
	}
}
