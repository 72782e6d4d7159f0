package com.as.common.messages;

import com.as.common.Message;

/** AttachMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AttachMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private long reservoirId;
	private long accountId;
	private String accountName;

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setReservoirId(long reservoirId)
	{
		this.reservoirId = reservoirId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}
}
