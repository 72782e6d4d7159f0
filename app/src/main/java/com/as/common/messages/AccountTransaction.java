package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** AccountTransaction: plain data carried to and from the server, with the fields its callers set and read. */
public class AccountTransaction implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector description;
	private BigDecimal debit;
	private BigDecimal credit;
	private long accountId;

	public Vector getDescription()
	{
		return description;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public long getAccountId()
	{
		return accountId;
	}
}
