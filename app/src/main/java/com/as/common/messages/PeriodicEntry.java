package com.as.common.messages;

import java.io.Serializable;

/** PeriodicEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PeriodicEntry extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private int period;
	private String entryType;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public int getPeriod()
	{
		return period;
	}

	public String getEntryType()
	{
		return entryType;
	}
}
