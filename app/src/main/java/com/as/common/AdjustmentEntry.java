package com.as.common;

import java.math.BigDecimal;

/**
 * AdjustmentEntry: plain data carried to and from the server, with the fields its callers set and
 * read. An Adjustment (an adjustment dialog's row) is one, so the dialog's hosts read its rows as
 * AdjustmentEntries.
 */
public class AdjustmentEntry extends Message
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
	private long accountId;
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

	public long getAccountId()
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

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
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
