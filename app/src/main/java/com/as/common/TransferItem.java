/*
 * Holds one transferred item's ids, quantity, rate and remarks. Only itemId and quantity have
 * setters, so the other fields keep their defaults (0 or null) unless filled another way, such as
 * deserialization.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TransferItem: plain data carried to and from the server, with the fields its callers set and read. */
public class TransferItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	private long styleId;
	private long typeId;
	private Object remarks;
	private long itemId;
	private String oldName;
	private BigDecimal rate;

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public long getItemId()
	{
		return itemId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		// The quantity is stored as given, with no rounding to any scale.
		this.quantity = quantity;
	}
}
