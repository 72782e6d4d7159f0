package com.as.common;

import java.io.Serializable;

/** BarcodeMapping: plain data carried to and from the server, with the fields its callers set and read. */
public class BarcodeMapping implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long stockId;
	private long batchId;
	private long itemId;

	public long getStockId()
	{
		return stockId;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public long getItemId()
	{
		return itemId;
	}
}
