package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** WagesItem: plain data carried to and from the server, with the fields its callers set and read. */
public class WagesItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal rate;
	private Object lotId;
	private BigDecimal quantity;
	private BigDecimal perQuantity;
	private BigDecimal amount;

	public BigDecimal getRate()
	{
		return rate;
	}

	public Object getLotId()
	{
		return lotId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getPerQuantity()
	{
		return perQuantity;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}
}
