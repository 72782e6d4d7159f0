/*
 * Carries one line of values as a serializable Message: party and agent names, invoice number,
 * date, sale and purchase ids, and BigDecimal sums for amount, expenses, receipts, percentage and
 * commission. Each of its nineteen fields has a plain getter and setter with no checks or derived
 * values. A reader therefore gets exactly what a setter last stored, or the Java default when none
 * ran.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** AttribRelResponseLineItem: plain data carried to and from the server, with the fields its callers set and read. */
public class AttribRelResponseLineItem extends Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The BigDecimal fields start as null, not zero. A reader adding commission, amount or expense
	 * values must handle null first, or the arithmetic throws NullPointerException.
	 */
	private BigDecimal totalCommission;
	private BigDecimal commissionAccrued;
	private BigDecimal commissionDue;
	private String oldName;
	private BigDecimal percentage;
	/**
	 * Typed Object, so any value can be stored and readers must cast it. A value that is not
	 * Serializable makes serialization of the whole line fail.
	 */
	private Object referenceNo;
	private BigDecimal expenses;
	private String partyName;
	/**
	 * Defaults to false, so isSale reports false for any line whose setter was never called with
	 * true.
	 */
	private boolean sale;
	private String agentName;
	private BigDecimal receivedAmount;
	/**
	 * saleId and purchaseId default to 0 when their setters are not called.
	 */
	private long saleId;
	private Object remark;
	/**
	 * Typed Object while partyAccountId is a long, so an unset agent account reads as null but an
	 * unset party account reads as 0.
	 */
	private Object agentAccountId;
	private long purchaseId;
	private BigDecimal amount;
	private java.sql.Date date;
	private String invoiceNo;
	private long partyAccountId;

	public BigDecimal getPercentage()
	{
		return percentage;
	}

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public BigDecimal getExpenses()
	{
		return expenses;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public BigDecimal getCommissionAccrued()
	{
		return commissionAccrued;
	}

	public boolean isSale()
	{
		return sale;
	}

	public String getAgentName()
	{
		return agentName;
	}

	public BigDecimal getReceivedAmount()
	{
		return receivedAmount;
	}

	public long getSaleId()
	{
		return saleId;
	}

	public Object getRemark()
	{
		return remark;
	}

	public Object getAgentAccountId()
	{
		return agentAccountId;
	}

	public long getPurchaseId()
	{
		return purchaseId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getCommissionDue()
	{
		return commissionDue;
	}

	public BigDecimal getTotalCommission()
	{
		return totalCommission;
	}

	public String getOldName()
	{
		return oldName;
	}

	public long getPartyAccountId()
	{
		return partyAccountId;
	}

	public void setTotalCommission(BigDecimal totalCommission)
	{
		this.totalCommission = totalCommission;
	}

	public void setCommissionAccrued(BigDecimal commissionAccrued)
	{
		this.commissionAccrued = commissionAccrued;
	}

	public void setCommissionDue(BigDecimal commissionDue)
	{
		this.commissionDue = commissionDue;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setExpenses(BigDecimal expenses)
	{
		this.expenses = expenses;
	}

	public void setReceivedAmount(BigDecimal receivedAmount)
	{
		this.receivedAmount = receivedAmount;
	}

	public void setAgentAccountId(Object agentAccountId)
	{
		this.agentAccountId = agentAccountId;
	}

	public void setPartyAccountId(long partyAccountId)
	{
		this.partyAccountId = partyAccountId;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}

	public void setSale(boolean sale)
	{
		this.sale = sale;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setSaleId(long saleId)
	{
		this.saleId = saleId;
	}

	public void setPurchaseId(long purchaseId)
	{
		this.purchaseId = purchaseId;
	}

	public void setReferenceNo(Object referenceNo)
	{
		this.referenceNo = referenceNo;
	}

	public void setRemark(Object remark)
	{
		this.remark = remark;
	}

	public void setPercentage(BigDecimal percentage)
	{
		this.percentage = percentage;
	}

	public void setAgentName(String agentName)
	{
		this.agentName = agentName;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}
}
