package com.as.common.messages;

import java.io.Serializable;

/** ReturnEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object oldName;

	public void setOldName(Object oldName)
	{
		this.oldName = oldName;
	}
}
