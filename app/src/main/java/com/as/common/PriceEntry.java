package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** PriceEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PriceEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal rate;
	private long taxId;
	private long itemId;
	private long currencyId;

	public BigDecimal getRate()
	{
		return rate;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getCurrencyId()
	{
		return currencyId;
	}
}
