package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** LineItem: plain data carried to and from the server, with the fields its callers set and read. */
public class LineItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object creditQty;
	private long creditItemId;
	private long entryId;
	private Object debitAmount;
	private Object debitQty;
	private long accountId;
	private BigDecimal taxAmount;
	private String itemId;
	private BigDecimal amount;
	private long debitItemId;
	private Object totalAmount;
	private Object creditAmount;

	public Object getCreditQty()
	{
		return creditQty;
	}

	public long getCreditItemId()
	{
		return creditItemId;
	}

	public long getEntryId()
	{
		return entryId;
	}

	public Object getDebitAmount()
	{
		return debitAmount;
	}

	public Object getDebitQty()
	{
		return debitQty;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public String getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getDebitItemId()
	{
		return debitItemId;
	}

	public Object getTotalAmount()
	{
		return totalAmount;
	}

	public Object getCreditAmount()
	{
		return creditAmount;
	}
}
