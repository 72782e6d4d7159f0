package com.as.common;

import java.io.Serializable;

/** SaleOrderLink: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleOrderLink implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int itemId;

	public int getItemId()
	{
		return itemId;
	}
}
