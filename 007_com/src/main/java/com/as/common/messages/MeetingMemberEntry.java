package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** MeetingMemberEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class MeetingMemberEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private int ledgerId;
	private BigDecimal balanceAmount;
	private Object date;
	private BigDecimal amount;
	private int groupId;

	public int getLedgerId()
	{
		return ledgerId;
	}

	public BigDecimal getBalanceAmount()
	{
		return balanceAmount;
	}

	public Object getDate()
	{
		return date;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public int getGroupId()
	{
		return groupId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
