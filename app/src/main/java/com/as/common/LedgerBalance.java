package com.as.common;

import java.math.BigDecimal;

/** LedgerBalance: plain data carried to and from the server, with the fields its callers set and read. */
public class LedgerBalance extends Message
{
	private static final long serialVersionUID = 1L;

	private String oldName;
	private BigDecimal commission;
	private BigDecimal opening;
	private Object note;
	private long accountId;
	private String entryType;
	private String salePerson;
	private BigDecimal closing;
	private BigDecimal amount;
	private String flagMessage;
	private BigDecimal credit;
	private BigDecimal debit;

	public BigDecimal getCommission()
	{
		return commission;
	}

	/** = getAccountId: the 039 balance prints (GroupBalanceDetailDataSource, GroupCompareDataSource) read the row's account under this name. */
	public long getLedgerId()
	{
		return accountId;
	}

	/** = getEntryType (O opening, D debit, C credit): the 039 balance print sorts its rows by it under this name. */
	public Object getType()
	{
		return entryType;
	}

	public BigDecimal getOpening()
	{
		return opening;
	}

	public Object getNote()
	{
		return note;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public String getSalePerson()
	{
		return salePerson;
	}

	public BigDecimal getClosing()
	{
		return closing;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setCommission(BigDecimal commission)
	{
		this.commission = commission;
	}

	public void setSalePerson(String salePerson)
	{
		this.salePerson = salePerson;
	}

	public void setOpening(BigDecimal opening)
	{
		this.opening = opening;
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
