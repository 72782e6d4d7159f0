package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** AgeingEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AgeingEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private Object days;
	private long accountId;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getDays()
	{
		return days;
	}

	public long getAccountId()
	{
		return accountId;
	}
}
