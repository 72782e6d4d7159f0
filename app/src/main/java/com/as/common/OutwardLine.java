package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** OutwardLine: plain data carried to and from the server, with the fields its callers set and read. */
public class OutwardLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	private Object sizeId;
	private int orderId;
	private Object itemId;
	private Object designId;

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getSizeId()
	{
		return sizeId;
	}

	public int getOrderId()
	{
		return orderId;
	}

	public Object getItemId()
	{
		return itemId;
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
