package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** StockLedgerEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class StockLedgerEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object outwardQty;
	private BigDecimal balanceQty;
	private long primaryItemId;
	private Object inwardQty;
	private String entryType;
	private Object itemId;

	public Object getOutwardQty()
	{
		return outwardQty;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public long getPrimaryItemId()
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
