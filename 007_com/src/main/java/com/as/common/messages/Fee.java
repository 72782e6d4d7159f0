package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** Fee: plain data carried to and from the server, with the fields its callers set and read. */
public class Fee implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal feeAmount;
	private Object accountId;
	private Object itemId;
	private Object id;
	private long tranId;

	public BigDecimal getFeeAmount()
	{
		return feeAmount;
	}

	public Object getAccountId()
	{
		return accountId;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public Object getId()
	{
		return id;
	}

	public long getTranId()
	{
		return tranId;
	}
}
