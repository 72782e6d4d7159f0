package com.as.common.messages;

import com.as.common.Message;

/** AllowanceAllocationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AllowanceAllocationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private String schemeId;

	public String getOldName()
	{
		return oldName;
	}

	public String getSchemeId()
	{
		return schemeId;
	}
}
