package com.as.common.messages;

import java.io.Serializable;

/** BookSettings: plain data carried to and from the server, with the fields its callers set and read. */
public class BookSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object instance;

	public Object getInstance()
	{
		return instance;
	}

	/** True when the book is tied to one ledger, so choosing the book keeps the ledger list as it is. */
	private boolean fixedLedger;

	public boolean hasFixedLedger()
	{
		return fixedLedger;
	}

	public void setFixedLedger(boolean fixedLedger)
	{
		this.fixedLedger = fixedLedger;
	}
}
