package com.as.common.messages;

import com.as.common.Message;

/** FlagResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagResponse extends Message
{
	private static final long serialVersionUID = 1L;

	private int targetType;
	private java.util.Vector targetIds;
	private long flag_id;
	private String flagMessage;
	private boolean duplicateRequest;

	public int getTargetType()
	{
		return targetType;
	}

	public java.util.Vector getTargetIds()
	{
		return targetIds;
	}

	public long getFlag_id()
	{
		return flag_id;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}
}
