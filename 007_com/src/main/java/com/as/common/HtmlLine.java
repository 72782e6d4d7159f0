package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** HtmlLine: plain data carried to and from the server, with the fields its callers set and read. */
public class HtmlLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object secondAttributeId;
	private Object firstAttributeId;
	private BigDecimal quantity;
	private int itemId;

	public Object getSecondAttributeId()
	{
		return secondAttributeId;
	}

	public Object getFirstAttributeId()
	{
		return firstAttributeId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public int getItemId()
	{
		return itemId;
	}
}
