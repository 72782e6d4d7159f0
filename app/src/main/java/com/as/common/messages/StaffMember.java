package com.as.common.messages;

import java.io.Serializable;

/** StaffMember: plain data carried to and from the server, with the fields its callers set and read. */
public class StaffMember implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;
	private boolean active;

	public Object getName()
	{
		return name;
	}

	public boolean isActive()
	{
		return active;
	}
}
