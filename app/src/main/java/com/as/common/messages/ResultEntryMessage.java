package com.as.common.messages;

import java.util.Vector;

import com.as.common.Message;

/** ResultEntryMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ResultEntryMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector entries;

	public Vector getEntries()
	{
		return entries;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}
}
