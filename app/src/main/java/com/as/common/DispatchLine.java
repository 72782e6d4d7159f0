/*
 * Describes one line to dispatch against an order: the order id, a reference text, item, design,
 * size and lot ids, and a quantity. Every field has a setter, but only orderId can be read back
 * here.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** DispatchLine: plain data carried to and from the server, with the fields its callers set and read. */
public class DispatchLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long orderId;
	private String reference;
	/**
	 * The item, design, size and lot ids are untyped Objects, so any id form is accepted without a
	 * check.
	 */
	private Object itemId;
	private Object designId;
	private Object sizeId;
	private Object lotId;
	private BigDecimal quantity;

	public long getOrderId()
	{
		return orderId;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setItemId(Object itemId)
	{
		this.itemId = itemId;
	}

	public void setDesignId(Object designId)
	{
		this.designId = designId;
	}

	public void setSizeId(Object sizeId)
	{
		this.sizeId = sizeId;
	}

	public void setLotId(Object lotId)
	{
		this.lotId = lotId;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}
}
