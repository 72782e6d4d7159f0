/*
 * Holds one member's money entry for a meeting group: group and ledger ids, a date, an amount, a
 * balance amount and an old name. Each field is set by its own setter, in any order.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** MeetingMemberEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class MeetingMemberEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private long ledgerId;
	/**
	 * The amount and the balance are separate BigDecimal fields, and both are null until set.
	 * Neither is computed from the other here.
	 */
	private BigDecimal balanceAmount;
	private java.util.Date date;
	private BigDecimal amount;
	private long groupId;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public BigDecimal getBalanceAmount()
	{
		return balanceAmount;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setBalanceAmount(BigDecimal balanceAmount)
	{
		this.balanceAmount = balanceAmount;
	}

	/**
	 * Stores the given Date reference itself, so later changes to that object show through
	 * getDate.
	 */
	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}
}
