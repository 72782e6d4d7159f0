package com.as.common.messages;

import java.io.Serializable;

/** GroupMember: plain data carried to and from the server, with the fields its callers set and read. */
public class GroupMember implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
