package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PartyItemRate: plain data carried to and from the server, with the fields its callers set and read. */
public class PartyItemRate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long secondaryId;
	private long primaryId;
	private long itemId;
	private BigDecimal amount;
	private Object groupId;
	private long partyId;
	private BigDecimal rate;

	public long getSecondaryId()
	{
		return secondaryId;
	}

	public long getPrimaryId()
	{
		return primaryId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getGroupId()
	{
		return groupId;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}
}
