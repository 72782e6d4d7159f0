package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** EntryMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class EntryMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector entries;

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}
}
