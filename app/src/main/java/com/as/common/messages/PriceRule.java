package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PriceRule: plain data carried to and from the server, with the fields its callers set and read. */
public class PriceRule implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal discountPercent;
	private long groupId;
	private BigDecimal rate;
	private int secondaryId;
	private BigDecimal discountAmount;
	private int primaryId;
	private long itemId;

	public BigDecimal getDiscountPercent()
	{
		return discountPercent;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public int getSecondaryId()
	{
		return secondaryId;
	}

	public BigDecimal getDiscountAmount()
	{
		return discountAmount;
	}

	public int getPrimaryId()
	{
		return primaryId;
	}

	public long getItemId()
	{
		return itemId;
	}
}
