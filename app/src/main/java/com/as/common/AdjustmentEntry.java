package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** AdjustmentEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class AdjustmentEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal cessDebit;
	private BigDecimal cessCredit;
	private BigDecimal amount;
	private BigDecimal credit;
	private BigDecimal debit;
	private long ledgerId;
	private Object referenceNo;
	private String narration;
	private Object accountId;
	private Object date;
	private String chequeNo;
	private Object journalId;

	public BigDecimal getCessDebit()
	{
		return cessDebit;
	}

	public BigDecimal getCessCredit()
	{
		return cessCredit;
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

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public String getNarration()
	{
		return narration;
	}

	public Object getAccountId()
	{
		return accountId;
	}

	public Object getDate()
	{
		return date;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public Object getJournalId()
	{
		return journalId;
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
