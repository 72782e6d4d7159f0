package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** ItemDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int unitType;
	private BigDecimal conversionFactor;
	private long itemId;

	public int getUnitType()
	{
		return unitType;
	}

	public BigDecimal getConversionFactor()
	{
		return conversionFactor;
	}

	public long getItemId()
	{
		return itemId;
	}
}
