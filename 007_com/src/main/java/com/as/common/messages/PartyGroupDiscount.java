package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PartyGroupDiscount: plain data carried to and from the server, with the fields its callers set and read. */
public class PartyGroupDiscount implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal discount;
	private long groupId;

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public long getGroupId()
	{
		return groupId;
	}
}
