package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SaleItemDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleItemDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object dueValue;
	private String pendingAmount;
	private long stockItemId;
	private Object primaryKey;
	private Object secondaryKey;
	private Object netValue;
	private BigDecimal openingPendingAmount;
	private Object saleValue;
	private Object paidValue;
	private String cashAmount;
	private Object commission;
	private String totalAmount;

	public Object getDueValue()
	{
		return dueValue;
	}

	public String getPendingAmount()
	{
		return pendingAmount;
	}

	public long getStockItemId()
	{
		return stockItemId;
	}

	public Object getPrimaryKey()
	{
		return primaryKey;
	}

	public Object getSecondaryKey()
	{
		return secondaryKey;
	}

	public Object getNetValue()
	{
		return netValue;
	}

	public BigDecimal getOpeningPendingAmount()
	{
		return openingPendingAmount;
	}

	public Object getSaleValue()
	{
		return saleValue;
	}

	public Object getPaidValue()
	{
		return paidValue;
	}

	public String getCashAmount()
	{
		return cashAmount;
	}

	public Object getCommission()
	{
		return commission;
	}

	public String getTotalAmount()
	{
		return totalAmount;
	}
}
