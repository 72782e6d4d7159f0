/*
 * Carries a sale item's keys and money figures between client and server as a Serializable bean.
 * Every accessor reads or writes one field directly, with no arithmetic or checks, so whoever
 * fills the object must keep dueValue, paidValue and the other amounts consistent.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SaleItemDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleItemDetail implements Serializable
{
	/**
	 * Part of the serialized form: changing it makes bytes written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * All BigDecimal fields start null, so their getters return null until a setter is called.
	 */
	private BigDecimal dueValue;
	private BigDecimal pendingAmount;
	/**
	 * This id, primaryKey, secondaryKey and totalAmount have getters but no setter here, so they
	 * read 0 or null unless the fields arrive through deserialization.
	 */
	private long stockItemId;
	private long primaryKey;
	private long secondaryKey;
	private BigDecimal netValue;
	private BigDecimal openingPendingAmount;
	private BigDecimal saleValue;
	private BigDecimal paidValue;
	private BigDecimal cashAmount;
	private BigDecimal commission;
	private BigDecimal totalAmount;

	public BigDecimal getDueValue()
	{
		return dueValue;
	}

	public BigDecimal getPendingAmount()
	{
		return pendingAmount;
	}

	public long getStockItemId()
	{
		return stockItemId;
	}

	public long getPrimaryKey()
	{
		return primaryKey;
	}

	public long getSecondaryKey()
	{
		return secondaryKey;
	}

	public BigDecimal getNetValue()
	{
		return netValue;
	}

	public BigDecimal getOpeningPendingAmount()
	{
		return openingPendingAmount;
	}

	public BigDecimal getSaleValue()
	{
		return saleValue;
	}

	public BigDecimal getPaidValue()
	{
		return paidValue;
	}

	public BigDecimal getCashAmount()
	{
		return cashAmount;
	}

	public BigDecimal getCommission()
	{
		return commission;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public void setOpeningPendingAmount(BigDecimal openingPendingAmount)
	{
		this.openingPendingAmount = openingPendingAmount;
	}

	public void setCashAmount(BigDecimal cashAmount)
	{
		this.cashAmount = cashAmount;
	}

	public void setPendingAmount(BigDecimal pendingAmount)
	{
		this.pendingAmount = pendingAmount;
	}

	public void setSaleValue(BigDecimal saleValue)
	{
		this.saleValue = saleValue;
	}

	public void setPaidValue(BigDecimal paidValue)
	{
		this.paidValue = paidValue;
	}

	public void setDueValue(BigDecimal dueValue)
	{
		this.dueValue = dueValue;
	}

	public void setCommission(BigDecimal commission)
	{
		this.commission = commission;
	}

	public void setNetValue(BigDecimal netValue)
	{
		this.netValue = netValue;
	}
}
