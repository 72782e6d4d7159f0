package com.as.common.messages.fund;

import java.io.Serializable;
import java.math.BigDecimal;

/** FundScheme: plain data carried to and from the server, with the fields its callers set and read. */
public class FundScheme implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int detailId;
	private BigDecimal balance;
	private BigDecimal amount;
	private long schemeId;
	private long masterId;
	private int expenseId;
	private int id;

	public int getDetailId()
	{
		return detailId;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getSchemeId()
	{
		return schemeId;
	}

	public long getMasterId()
	{
		return masterId;
	}

	public int getExpenseId()
	{
		return expenseId;
	}

	public int getId()
	{
		return id;
	}
}
