package com.as.common.messages;

import java.io.Serializable;

/** UserRecord (a UserInfo with the linked id; user name and id are UserInfo's): plain data carried to and from the server, with the fields its callers set and read. */
public class UserRecord extends UserInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object linkedId;
	private String name;

	public Object getLinkedId()
	{
		return linkedId;
	}

	public String getName()
	{
		return name;
	}
}
