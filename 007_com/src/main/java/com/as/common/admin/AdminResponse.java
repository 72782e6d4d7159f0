package com.as.common.admin;

import com.as.common.Message;

/** AdminResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class AdminResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private Object oldName;

	public Object getOldName()
	{
		return oldName;
	}
}
