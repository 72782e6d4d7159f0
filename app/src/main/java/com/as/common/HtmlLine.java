package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** HtmlLine: plain data carried to and from the server, with the fields its callers set and read. */
public class HtmlLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long secondAttributeId;
	private long firstAttributeId;
	private BigDecimal quantity;
	private long itemId;

	public long getSecondAttributeId()
	{
		return secondAttributeId;
	}

	public long getFirstAttributeId()
	{
		return firstAttributeId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getItemId()
	{
		return itemId;
	}
}
