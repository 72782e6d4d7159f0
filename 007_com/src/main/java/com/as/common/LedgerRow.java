package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** LedgerRow: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal balance;
	private String section;
	private BigDecimal amount;
	private String name;
	private long groupId;
	private String category;
	private Object secondaryGroup;
	private Object primaryGroup;
	private BigDecimal credit;
	private BigDecimal debit;
	private Object groupName;

	public BigDecimal getBalance()
	{
		return balance;
	}

	public Object getSecondaryGroup()
	{
		return secondaryGroup;
	}

	public String getName()
	{
		return name;
	}

	public Object getPrimaryGroup()
	{
		return primaryGroup;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public Object getGroupName()
	{
		return groupName;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setSection(String section)
	{
		this.section = section;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setDebit(BigDecimal debit)
	{
		this.debit = debit;
	}

	public void setCredit(BigDecimal credit)
	{
		this.credit = credit;
	}
}
