/*
 * Holds one item line of a slip: style, type and item ids, quantity, available quantity, rate,
 * amount, count, remarks and slip type. Every field has a setter, so a caller can build a line
 * from scratch before sending it. The class does no arithmetic, so amount is not computed from
 * rate and quantity here and whoever sets one must keep the others consistent.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SlipItem: plain data carried to and from the server, with the fields its callers set and read. */
public class SlipItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	private String remarks;
	/**
	 * A whole-number count held apart from the BigDecimal quantity; as a long it reads 0 when
	 * never set.
	 */
	private long count;
	private String slipType;
	private long styleId;
	private long typeId;
	/**
	 * Kept beside quantity with no check between them, so nothing here stops a quantity above the
	 * available amount.
	 */
	private BigDecimal availableQty;
	private long itemId;
	private BigDecimal amount;
	private BigDecimal rate;
	private long referenceId;

	public String getSlipType()
	{
		return slipType;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getCount()
	{
		return count;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public BigDecimal getAvailableQty()
	{
		return availableQty;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setCount(long count)
	{
		this.count = count;
	}

	public void setSlipType(String slipType)
	{
		this.slipType = slipType;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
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

	public void setAvailableQty(BigDecimal availableQty)
	{
		this.availableQty = availableQty;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}
}
