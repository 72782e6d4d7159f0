package com.as.common.messages;

import java.io.Serializable;

/** ShiftBreakEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class ShiftBreakEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long breakId;

	public long getBreakId()
	{
		return breakId;
	}
}
