package com.as.common.messages;

import java.io.Serializable;

/** TaxLedgerPair: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxLedgerPair implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object first;
	private Object second;

	public TaxLedgerPair(Object first, Object second)
	{
		this.first = first;
		this.second = second;
	}

	public Object getFirst()
	{
		return first;
	}

	public Object getSecond()
	{
		return second;
	}
}
