package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** OutwardSlipItem: plain data carried to and from the server, with the fields its callers set and read. */
public class OutwardSlipItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object returnQty;
	private Object itemId;
	private BigDecimal balanceQty;

	public Object getReturnQty()
	{
		return returnQty;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public void setReturnQty(Object returnQty)
	{
		this.returnQty = returnQty;
	}
}
