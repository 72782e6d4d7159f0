package com.as.common.messages;

import java.io.Serializable;

/** TaxLedgerPair: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxLedgerPair implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object first;
	private Object second;

	public Object getFirst()
	{
		return first;
	}

	public Object getSecond()
	{
		return second;
	}
}
