package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** BarcodeEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class BarcodeEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	private long styleId;
	private long typeId;
	private long itemId;
	private long pcs;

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

	public long getItemId()
	{
		return itemId;
	}

	public long getPcs()
	{
		return pcs;
	}
}
