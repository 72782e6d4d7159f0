/*
 * Holds one stock row of ids, item name, quantities, rate, amount and value. Every field has a
 * setter, so report code can build rows itself. Value, qty and quantity are separate fields and
 * none is computed from another, so nothing here keeps them in step.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** StockRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class StockRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal value;
	private BigDecimal totalQuantity;
	private BigDecimal qty;
	/**
	 * An Object, so setItemName takes any value and getItemName returns it uncast.
	 */
	private Object itemName;
	private BigDecimal quantity;
	private long styleId;
	private long typeId;
	private long itemId;
	/**
	 * Not computed from rate and quantity: a row given quantity 2 and rate 5 keeps whatever amount
	 * was set, or null if none was.
	 */
	private BigDecimal amount;
	private long groupId;
	private BigDecimal rate;

	public Object getItemName()
	{
		return itemName;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	/**
	 * Each setter stores its argument as given, with no check for null or negative values.
	 */
	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public void setTotalQuantity(BigDecimal totalQuantity)
	{
		this.totalQuantity = totalQuantity;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}

	// setters for the rows 039's StockReportPrinter2 prints (004's item type-style list and purchase order list, through PurchaseOrderSimpleReport/PurchaseOrderReport)
	public void setItemName(Object itemName)
	{
		this.itemName = itemName;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setStyleId(long styleId)
	{
		this.styleId = styleId;
	}

	public void setTypeId(long typeId)
	{
		this.typeId = typeId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}
}
