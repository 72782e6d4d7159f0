package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** LedgerItem: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object received;
	private Object issued;
	private Object date;
	private BigDecimal balance;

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

	public BigDecimal getBalance()
	{
		return balance;
	}
}
