/*
 * Describes one pool meeting: its group, date, place and present members; its money, split into
 * allocated, profit, round-off, expense and closing amounts; and three awards, pick-up, runner-up
 * and punctuality, each paired with an account id. Every field has a getter. Setters exist only
 * for the id, date, group, pick-up and runner-up values and the entries, so the punctuality
 * values, balances and other amounts have no setter in this class.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PoolMeeting: plain data carried to and from the server, with the fields its callers set and read. */
public class PoolMeeting implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal amounts start as null, not zero, so arithmetic on an unset one throws
	 * NullPointerException.
	 */
	private BigDecimal allocatedAmount;
	private Object place;
	private BigDecimal roundOffAmount;
	/**
	 * Each award's account id is a long that reads 0 when unset, beside its amount field.
	 */
	private long runnerUpAccountId;
	private long punctualityAccountId;
	private long pickUpAccountId;
	private BigDecimal closingBalance;
	private java.util.Date date;
	private BigDecimal profitAllocation;
	private BigDecimal runnerUpAmount;
	private BigDecimal pickUpValue;
	private BigDecimal punctualityAmount;
	/**
	 * Present members and place are typed Object, so readers must cast them.
	 */
	private Object presentMembers;
	/**
	 * The id is an Object, and setId stores whatever it is given.
	 */
	private Object id;
	private long groupId;
	private BigDecimal meetingExpense;

	public BigDecimal getAllocatedAmount()
	{
		return allocatedAmount;
	}

	public Object getPlace()
	{
		return place;
	}

	public BigDecimal getRoundOffAmount()
	{
		return roundOffAmount;
	}

	public long getRunnerUpAccountId()
	{
		return runnerUpAccountId;
	}

	public long getPunctualityAccountId()
	{
		return punctualityAccountId;
	}

	public long getPickUpAccountId()
	{
		return pickUpAccountId;
	}

	public BigDecimal getClosingBalance()
	{
		return closingBalance;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public BigDecimal getProfitAllocation()
	{
		return profitAllocation;
	}

	public BigDecimal getRunnerUpAmount()
	{
		return runnerUpAmount;
	}

	public BigDecimal getPickUpValue()
	{
		return pickUpValue;
	}

	public BigDecimal getPunctualityAmount()
	{
		return punctualityAmount;
	}

	public Object getPresentMembers()
	{
		return presentMembers;
	}

	public Object getId()
	{
		return id;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getMeetingExpense()
	{
		return meetingExpense;
	}

	public void setId(Object id)
	{
		this.id = id;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public void setPickUpAccountId(long pickUpAccountId)
	{
		this.pickUpAccountId = pickUpAccountId;
	}

	public void setPickUpValue(BigDecimal pickUpValue)
	{
		this.pickUpValue = pickUpValue;
	}

	public void setRunnerUpAccountId(long runnerUpAccountId)
	{
		this.runnerUpAccountId = runnerUpAccountId;
	}

	public void setRunnerUpAmount(BigDecimal runnerUpAmount)
	{
		this.runnerUpAmount = runnerUpAmount;
	}

	/** The meeting's member entries (MeetingMemberEntry): what each ledger owes or is owed, as the outstanding report lists them. */
	private java.util.Vector entries;

	/**
	 * Returns the stored raw Vector itself, so changes made through either reference show in both.
	 */
	public java.util.Vector getEntries()
	{
		return entries;
	}

	public void setEntries(java.util.Vector entries)
	{
		this.entries = entries;
	}
}
