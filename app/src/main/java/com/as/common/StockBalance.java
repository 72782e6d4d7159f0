package com.as.common;

import java.io.Serializable;

/** StockBalance: plain data carried to and from the server, with the fields its callers set and read. */
public class StockBalance implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object quantity;
	private Object itemId;

	public Object getQuantity()
	{
		return quantity;
	}

	public Object getItemId()
	{
		return itemId;
	}
}
