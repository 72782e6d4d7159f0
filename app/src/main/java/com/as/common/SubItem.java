package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SubItem: plain data carried to and from the server, with the fields its callers set and read. */
public class SubItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal primeQuantity;
	private BigDecimal mrp;
	private BigDecimal quantity;
	private long itemId;
	private BigDecimal amount;

	public BigDecimal getPrimeQuantity()
	{
		return primeQuantity;
	}

	public BigDecimal getMrp()
	{
		return mrp;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}
}
