package com.as.common.admin;

import java.io.Serializable;

/** CommissionEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class CommissionEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object displayName;

	public Object getDisplayName()
	{
		return displayName;
	}
}
