/*
 * Carries one supply line: a quantity and a remaining balance, plus the supply reference, source,
 * style, type and item it belongs to, and remarks. Only the quantity and the remaining balance can
 * be changed after the object arrives; the ids stay as received.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SupplyRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class SupplyRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	/**
	 * These ids and references are untyped Object values, so a caller must cast them or call
	 * toString before using them.
	 */
	private Object supplyRef;
	private Object supplyFrom;
	private Object styleId;
	private Object typeId;
	private Object itemId;
	private BigDecimal remainingBalance;
	private String remarks;

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getSupplyRef()
	{
		return supplyRef;
	}

	public Object getSupplyFrom()
	{
		return supplyFrom;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public BigDecimal getRemainingBalance()
	{
		return remainingBalance;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setRemainingBalance(BigDecimal remainingBalance)
	{
		this.remainingBalance = remainingBalance;
	}
}
