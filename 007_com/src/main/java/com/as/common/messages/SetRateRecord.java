package com.as.common.messages;

import java.io.Serializable;

/** SetRateRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class SetRateRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object groupName;

	public Object getGroupName()
	{
		return groupName;
	}
}
