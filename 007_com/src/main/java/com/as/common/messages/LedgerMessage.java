package com.as.common.messages;

import com.as.common.Message;

/** LedgerMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object ledgerId;
	private String ledgerType;
	private String name;
	private long primaryGroupId;
	private Object status;
	private int groupId;

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public String getLedgerType()
	{
		return ledgerType;
	}

	public String getName()
	{
		return name;
	}

	public long getPrimaryGroupId()
	{
		return primaryGroupId;
	}

	public Object getStatus()
	{
		return status;
	}

	public int getGroupId()
	{
		return groupId;
	}
}
