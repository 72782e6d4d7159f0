package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * LedgerRow: one line of the balance sheet. The section (ASSETS, LIABILITIES, EQUITY) is its primary
 * group, the category (CURRENT ASSETS, FIXED ASSETS ...) its secondary group, and the amount its
 * balance.
 */
public class LedgerRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String section;
	private BigDecimal amount;
	private String name;
	private long groupId;
	private String category;
	private BigDecimal credit;
	private BigDecimal debit;
	private Object groupName;

	public BigDecimal getBalance()
	{
		return amount;
	}

	public Object getSecondaryGroup()
	{
		return category;
	}

	public String getName()
	{
		return name;
	}

	public Object getPrimaryGroup()
	{
		return section;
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
		this.amount = balance;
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
