package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** InwardSlipItem: plain data carried to and from the server, with the fields its callers set and read. */
public class InwardSlipItem implements Serializable
{
	private static final long serialVersionUID = 1L;
	private BigDecimal quantity;

	private BigDecimal returnQty;
	private long itemId;
	private BigDecimal balanceQty;

	public BigDecimal getReturnQty()
	{
		return returnQty;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getBalanceQty()
	{
		return balanceQty;
	}

	public void setReturnQty(BigDecimal returnQty)
	{
		this.returnQty = returnQty;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}
}
