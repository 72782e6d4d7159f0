package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SummaryLine: plain data carried to and from the server, with the fields its callers set and read. */
public class SummaryLine implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String groupName;
	private String accountName;
	private int itemId;
	private BigDecimal amount;
	private BigDecimal value;
	private int partyId;

	public String getGroupName()
	{
		return groupName;
	}

	public String getAccountName()
	{
		return accountName;
	}

	public int getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public int getPartyId()
	{
		return partyId;
	}
}
