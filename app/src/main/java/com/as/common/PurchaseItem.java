package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** PurchaseItem: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object styleId;
	private Object typeId;
	private String artNo;
	private Object itemId;
	private BigDecimal rate;

	public Object getStyleId()
	{
		return styleId;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public String getArtNo()
	{
		return artNo;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}
}
