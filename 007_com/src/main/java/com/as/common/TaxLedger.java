package com.as.common;

import java.io.Serializable;

/** TaxLedger: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxLedger implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object ledgerId;
	private Object rate;

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public Object getRate()
	{
		return rate;
	}
	private long id;
	private String ledgerName;

	public long getId()
	{
		return id;
	}

	public String getLedgerName()
	{
		return ledgerName;
	}
	private long groupId;
	private String name;
	private String city;
	private String mobile;
	private int agentId;
	private String ledgerDescription;
	private java.math.BigDecimal balance;

	public long getGroupId()
	{
		return groupId;
	}

	public String getName()
	{
		return name;
	}

	public String getCity()
	{
		return city;
	}

	public String getMobile()
	{
		return mobile;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public String getLedgerDescription()
	{
		return ledgerDescription;
	}

	public java.math.BigDecimal getBalance()
	{
		return balance;
	}
}
