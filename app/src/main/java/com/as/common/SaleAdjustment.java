package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SaleAdjustment: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleAdjustment implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long saleId;
	private Object accountId;
	private Object purchaseId;
	private BigDecimal amount;
	private BigDecimal adjustedAmount;

	public long getSaleId()
	{
		return saleId;
	}

	public Object getAccountId()
	{
		return accountId;
	}

	public Object getPurchaseId()
	{
		return purchaseId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getAdjustedAmount()
	{
		return adjustedAmount;
	}
}
