package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Adjustment: plain data carried to and from the server, with the fields its callers set and read. */
public class Adjustment implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private int taxMode;
	private BigDecimal debit;
	private BigDecimal credit;
	private boolean deletionRequest;
	private String ledgerName;
	private BigDecimal amount;
	private String adjFlag;
	private BigDecimal debitPercentage;
	private BigDecimal creditPercentage;
	private long id;
	private int kind;
	private long taxId;
	private int type;
	private BigDecimal taxableAmount;
	private BigDecimal taxAmount;
	private Object taxRateId;
	private BigDecimal count;
	private int partyLedgerId;
	private int section;
	private BigDecimal debitAmount;
	private BigDecimal lessAmount;
	private BigDecimal totalAmount;
	private BigDecimal adjustedAmount;
	private int signFlag;
	private Object contraLedgerId;
	private long accountId;
	private String remarks;
	private BigDecimal creditAmount;
	private BigDecimal rateAmount;
	private Object crAmount;
	private BigDecimal addAmount;
	private Object percent;
	private Object drAmount;
	private int itemId;
	private BigDecimal pendingAmount;
	private Object pendingPercent;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public int getType()
	{
		return type;
	}

	public Object getTaxRateId()
	{
		return taxRateId;
	}

	public BigDecimal getCount()
	{
		return count;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public int getPartyLedgerId()
	{
		return partyLedgerId;
	}

	public int getSection()
	{
		return section;
	}

	public int getTaxMode()
	{
		return taxMode;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getDebitAmount()
	{
		return debitAmount;
	}

	public BigDecimal getLessAmount()
	{
		return lessAmount;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public BigDecimal getAdjustedAmount()
	{
		return adjustedAmount;
	}

	public int getSignFlag()
	{
		return signFlag;
	}

	public Object getContraLedgerId()
	{
		return contraLedgerId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public BigDecimal getCreditAmount()
	{
		return creditAmount;
	}

	public BigDecimal getRateAmount()
	{
		return rateAmount;
	}

	public Object getCrAmount()
	{
		return crAmount;
	}

	public BigDecimal getAddAmount()
	{
		return addAmount;
	}

	public Object getPercent()
	{
		return percent;
	}

	public Object getDrAmount()
	{
		return drAmount;
	}

	public int getItemId()
	{
		return itemId;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setTaxMode(int taxMode)
	{
		this.taxMode = taxMode;
	}

	public void setDebit(BigDecimal debit)
	{
		this.debit = debit;
	}

	public void setCredit(BigDecimal credit)
	{
		this.credit = credit;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setAdjFlag(String adjFlag)
	{
		this.adjFlag = adjFlag;
	}

	public void setDebitPercentage(BigDecimal debitPercentage)
	{
		this.debitPercentage = debitPercentage;
	}

	public void setCreditPercentage(BigDecimal creditPercentage)
	{
		this.creditPercentage = creditPercentage;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setKind(int kind)
	{
		this.kind = kind;
	}

	public void setTaxId(long taxId)
	{
		this.taxId = taxId;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setItemId(int itemId)
	{
		this.itemId = itemId;
	}

	public void setCount(BigDecimal count)
	{
		this.count = count;
	}

	public void setPendingAmount(BigDecimal pendingAmount)
	{
		this.pendingAmount = pendingAmount;
	}

	public void setPendingPercent(Object pendingPercent)
	{
		this.pendingPercent = pendingPercent;
	}
}
