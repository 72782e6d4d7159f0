/*
 * Gathers one tax-deduction working: the total, deducted and TDS amounts, the rate, the section, a
 * ledger, the entry or entries it covers and a processed flag. Callers fill it through the setters
 * and read back the ledger, narration, entry id, account id, total and TDS amount.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/** TaxCalculation: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxCalculation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal tdsAmount;
	private boolean processed;
	private BigDecimal totalAmount;
	private BigDecimal deductedAmount;
	private BigDecimal rate;
	/**
	 * A raw Vector, so its elements are untyped. setEntryIds keeps the caller's Vector object
	 * itself, so later changes the caller makes to it show here.
	 */
	private Vector entryIds;
	/**
	 * ledgerId and accountId are separate longs; either one reads 0 until it is set.
	 */
	private long ledgerId;
	private String narration;
	private Object entryId;
	private long accountId;
	private Object section;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public String getNarration()
	{
		return narration;
	}

	public Object getEntryId()
	{
		return entryId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public BigDecimal getTdsAmount()
	{
		return tdsAmount;
	}

	public void setTdsAmount(BigDecimal tdsAmount)
	{
		this.tdsAmount = tdsAmount;
	}

	public void setProcessed(boolean processed)
	{
		this.processed = processed;
	}

	public void setTotalAmount(BigDecimal totalAmount)
	{
		this.totalAmount = totalAmount;
	}

	public void setDeductedAmount(BigDecimal deductedAmount)
	{
		this.deductedAmount = deductedAmount;
	}

	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}

	public void setEntryIds(Vector entryIds)
	{
		this.entryIds = entryIds;
	}

	public void setEntryId(Object entryId)
	{
		this.entryId = entryId;
	}

	public void setSection(Object section)
	{
		this.section = section;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}
}
