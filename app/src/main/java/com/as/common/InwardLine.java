package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** InwardLine: plain data carried to and from the server, with the fields its callers set and read. */
public class InwardLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object lotId;
	private BigDecimal quantity;
	private Object sizeId;
	private Object itemId;
	private int orderId;
	private Object designId;

	public Object getLotId()
	{
		return lotId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getSizeId()
	{
		return sizeId;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public int getOrderId()
	{
		return orderId;
	}

	public Object getDesignId()
	{
		return designId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}
}
