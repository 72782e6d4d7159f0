package com.as.common;

import java.math.BigDecimal;

/** TdsEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class TdsEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private int rows;
	private BigDecimal amount;
	private BigDecimal balance;
	private BigDecimal closingBalance;
	private Object grossAmount;
	private long flag_id;
	private String oldName;
	private Object flagMessage;
	private Object credit;
	private Object debit;
	private Object partyId;
	private Object remarks;

	public Object getGrossAmount()
	{
		return grossAmount;
	}

	public long getFlag_id()
	{
		return flag_id;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getFlagMessage()
	{
		return flagMessage;
	}

	public Object getCredit()
	{
		return credit;
	}

	public Object getDebit()
	{
		return debit;
	}

	public Object getPartyId()
	{
		return partyId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setClosingBalance(BigDecimal closingBalance)
	{
		this.closingBalance = closingBalance;
	}

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagMessage(Object flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
