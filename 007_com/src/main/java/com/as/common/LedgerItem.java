package com.as.common;

import java.io.Serializable;

/** LedgerItem: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object received;
	private Object issued;
	private Object date;
	private Object balance;

	public Object getReceived()
	{
		return received;
	}

	public Object getIssued()
	{
		return issued;
	}

	public Object getDate()
	{
		return date;
	}

	public Object getBalance()
	{
		return balance;
	}
}
