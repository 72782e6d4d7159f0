package com.as.common.messages;

import java.io.Serializable;

/** Section: plain data carried to and from the server, with the fields its callers set and read. */
public class Section extends LedgerAccount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long ledgerNumber;
	private String name;

	public long getLedgerNumber()
	{
		return ledgerNumber;
	}

	public String getName()
	{
		return name;
	}
}
