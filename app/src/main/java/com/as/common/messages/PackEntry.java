package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PackEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class PackEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long quantity;
	private long packId;
	private long packItemId;
	private Long itemId;
	private BigDecimal rate;

	public Long getQuantity()
	{
		return quantity;
	}

	public long getPackId()
	{
		return packId;
	}

	public long getPackItemId()
	{
		return packItemId;
	}

	public Long getItemId()
	{
		return itemId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}
}
