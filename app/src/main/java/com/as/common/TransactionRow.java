/*
 * Holds one transaction row: ledger, date, sequence, amounts and references. Each accessor reads
 * or writes only its own field, and no field is derived from another, so setting amount, paid or
 * adjustment leaves balance unchanged.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** TransactionRow: plain data carried to and from the server, with the fields its callers set and read. */
public class TransactionRow implements Serializable
{
	/**
	 * A fixed serialization id: changing it stops rows serialized under the old value from reading
	 * back.
	 */
	private static final long serialVersionUID = 1L;

	private long sideFlag;
	/**
	 * The BigDecimal amounts read null until set, so a caller adding balance, amounts, taxes,
	 * adjustment or paid must handle null first. Once stored, an amount can't change in place,
	 * because BigDecimal is immutable.
	 */
	private BigDecimal balance;
	private int rows;
	private BigDecimal debitAmount;
	private BigDecimal creditAmount;
	private long detailId;
	private long linkId;
	private String countText;
	/**
	 * This field has no setter, nor do agentId, remarks, invoiceNo, tableType or reference. Their
	 * values come from how the row was built, for example Java deserialization, which restores
	 * fields without calling setters.
	 */
	private Object challanNo;
	private int agentId;
	private BigDecimal taxes;
	/**
	 * Boxed, unlike the other numeric fields, so it stays null until set. Unboxing that null into
	 * a long throws NullPointerException.
	 */
	private Long sequence;
	/**
	 * setDate stores the caller's Date object, not a copy, so a later change the caller makes to
	 * it changes this row's date.
	 */
	private java.util.Date date;
	private Object remarks;
	private BigDecimal adjustment;
	private BigDecimal paid;
	private String invoiceNo;
	private String tableType;
	private int ledgerId;
	private String reference;
	private BigDecimal amount;

	public Object getChallanNo()
	{
		return challanNo;
	}

	public int getAgentId()
	{
		return agentId;
	}

	public BigDecimal getTaxes()
	{
		return taxes;
	}

	public Long getSequence()
	{
		return sequence;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public BigDecimal getAdjustment()
	{
		return adjustment;
	}

	public BigDecimal getPaid()
	{
		return paid;
	}

	public int getRows()
	{
		return rows;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public String getTableType()
	{
		return tableType;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public int getLedgerId()
	{
		return ledgerId;
	}

	public String getReference()
	{
		return reference;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setSideFlag(long sideFlag)
	{
		this.sideFlag = sideFlag;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public void setDebitAmount(BigDecimal debitAmount)
	{
		this.debitAmount = debitAmount;
	}

	public void setCreditAmount(BigDecimal creditAmount)
	{
		this.creditAmount = creditAmount;
	}

	public void setDetailId(long detailId)
	{
		this.detailId = detailId;
	}

	public void setLinkId(long linkId)
	{
		this.linkId = linkId;
	}

	public void setCountText(String countText)
	{
		this.countText = countText;
	}

	public void setAdjustment(BigDecimal adjustment)
	{
		this.adjustment = adjustment;
	}

	public void setPaid(BigDecimal paid)
	{
		this.paid = paid;
	}

	public void setTaxes(BigDecimal taxes)
	{
		this.taxes = taxes;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setLedgerId(int ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setSequence(Long sequence)
	{
		this.sequence = sequence;
	}

	public void setDate(java.util.Date date)
	{
		this.date = date;
	}
}
