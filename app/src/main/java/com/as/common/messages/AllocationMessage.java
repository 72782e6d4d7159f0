package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** AllocationMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class AllocationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector entries;
	private long itemId;

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}
}
