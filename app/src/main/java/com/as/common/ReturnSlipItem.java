package com.as.common;

import java.io.Serializable;

/** ReturnSlipItem: plain data carried to and from the server, with the fields its callers set and read. */
public class ReturnSlipItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object itemId;
	private Object quantity;

	public void setItemId(Object itemId)
	{
		this.itemId = itemId;
	}

	public void setQuantity(Object quantity)
	{
		this.quantity = quantity;
	}
}
