package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** InvoiceDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal rate;
	private long itemId;
	private String quantity;

	public BigDecimal getRate()
	{
		return rate;
	}

	public long getItemId()
	{
		return itemId;
	}

	public String getQuantity()
	{
		return quantity;
	}
}
