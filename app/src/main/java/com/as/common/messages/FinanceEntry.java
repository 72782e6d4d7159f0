package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** FinanceEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class FinanceEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private String columnName;
	private long accountId;

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getColumnName()
	{
		return columnName;
	}

	public long getAccountId()
	{
		return accountId;
	}
}
