package com.as.common.messages;

import java.io.Serializable;

/** Part: plain data carried to and from the server, with the fields its callers set and read. */
public class Part implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object partNumber;
	private int stockItemId;

	public Object getPartNumber()
	{
		return partNumber;
	}

	public int getStockItemId()
	{
		return stockItemId;
	}
}
