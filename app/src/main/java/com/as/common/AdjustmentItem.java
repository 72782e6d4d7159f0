/*
 * Holds one item line of an adjustment: the adjustment and owner it belongs to, the item and
 * sub-item, its unit type, quantity, rate, amount and item type, each set and read through its own
 * accessor.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** AdjustmentItem: plain data carried to and from the server, with the fields its callers set and read. */
public class AdjustmentItem implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps serialized forms readable when fields differ, with missing
	 * fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * amount is stored as given and never derived, so setting quantity 2 and rate 10 leaves
	 * getAmount null until setAmount(20) is called.
	 */
	private BigDecimal amount;
	private long unitType;
	private BigDecimal quantity;
	private long adjustmentId;
	private String subItemId;
	private long itemId;
	private long ownerId;
	private BigDecimal rate;
	private String itemType;

	public long getUnitType()
	{
		return unitType;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getAdjustmentId()
	{
		return adjustmentId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getSubItemId()
	{
		return subItemId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getOwnerId()
	{
		return ownerId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setOwnerId(long ownerId)
	{
		this.ownerId = ownerId;
	}

	public void setUnitType(long unitType)
	{
		this.unitType = unitType;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setSubItemId(String subItemId)
	{
		this.subItemId = subItemId;
	}

	public String getItemType()
	{
		return itemType;
	}

	public void setItemType(String itemType)
	{
		this.itemType = itemType;
	}
}
