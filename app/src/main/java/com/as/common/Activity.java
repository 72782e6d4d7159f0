package com.as.common;

import java.io.Serializable;

/** Activity: plain data carried to and from the server, with the fields its callers set and read. */
public class Activity extends com.as.common.messages.ItemGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object oldName;

	public Object getOldName()
	{
		return oldName;
	}
}
