package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PartyRate: plain data carried to and from the server, with the fields its callers set and read. */
public class PartyRate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal rate;
	private long partyId;
	private long itemId;

	public BigDecimal getRate()
	{
		return rate;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public long getItemId()
	{
		return itemId;
	}
}
