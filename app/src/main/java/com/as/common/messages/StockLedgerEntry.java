package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** StockLedgerEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class StockLedgerEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal outwardQty;
	private BigDecimal balanceQty;
	private long primaryItemId;
	private BigDecimal inwardQty;
	private String entryType;
	private long itemId;

	public BigDecimal getOutwardQty()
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

	public BigDecimal getInwardQty()
	{
		return inwardQty;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public long getItemId()
	{
		return itemId;
	}
}
