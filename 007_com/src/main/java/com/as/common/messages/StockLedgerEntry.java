package com.as.common.messages;

import java.io.Serializable;

/** StockLedgerEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class StockLedgerEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object outwardQty;
	private Object balanceQty;
	private Object primaryItemId;
	private Object inwardQty;
	private String entryType;
	private Object itemId;

	public Object getOutwardQty()
	{
		return outwardQty;
	}

	public Object getBalanceQty()
	{
		return balanceQty;
	}

	public Object getPrimaryItemId()
	{
		return primaryItemId;
	}

	public Object getInwardQty()
	{
		return inwardQty;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public Object getItemId()
	{
		return itemId;
	}
}
