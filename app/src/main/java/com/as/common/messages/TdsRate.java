package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** TdsRate: plain data carried to and from the server, with the fields its callers set and read. */
public class TdsRate implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal percentage;
	private long groupId;
	private BigDecimal rate;
	private long accountId;

	public BigDecimal getPercentage()
	{
		return percentage;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public long getAccountId()
	{
		return accountId;
	}
}
