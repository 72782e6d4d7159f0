package com.as.common;

import java.io.Serializable;

/** SaleItemDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleItemDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object dueValue;
	private Object pendingAmount;
	private long stockItemId;
	private Object primaryKey;
	private Object secondaryKey;
	private Object netValue;
	private Object openingPendingAmount;
	private Object saleValue;
	private Object paidValue;
	private Object cashAmount;
	private Object commission;
	private Object totalAmount;

	public Object getDueValue()
	{
		return dueValue;
	}

	public Object getPendingAmount()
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

	public Object getOpeningPendingAmount()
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

	public Object getCashAmount()
	{
		return cashAmount;
	}

	public Object getCommission()
	{
		return commission;
	}

	public Object getTotalAmount()
	{
		return totalAmount;
	}
}
