package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** RateContract: plain data carried to and from the server, with the fields its callers set and read. */
public class RateContract implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long primaryRef;
	private long secondaryRef;
	private BigDecimal discountAmount;
	private long itemId;
	private BigDecimal discountPercent;
	private long groupId;
	private BigDecimal rate;

	public long getPrimaryRef()
	{
		return primaryRef;
	}

	public long getSecondaryRef()
	{
		return secondaryRef;
	}

	public BigDecimal getDiscountAmount()
	{
		return discountAmount;
	}

	public long getItemId()
	{
		return itemId;
	}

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
}
