package com.as.common.messages;

import java.io.Serializable;

/** FinanceEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class FinanceEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object amount;
	private String columnName;
	private int accountId;

	public Object getAmount()
	{
		return amount;
	}

	public String getColumnName()
	{
		return columnName;
	}

	public int getAccountId()
	{
		return accountId;
	}
}
