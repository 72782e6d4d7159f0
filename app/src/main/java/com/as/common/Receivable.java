/*
 * Holds one receivable's values, and each accessor reads or writes a single field as given.
 * amount, payment, paidAmount and balance are stored independently. Nothing here recomputes
 * balance when amount or payment changes, so keeping them consistent falls to the caller.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Receivable: plain data carried to and from the server, with the fields its callers set and read. */
public class Receivable implements Serializable
{
	/**
	 * Java serialization compares this id with the receiver's class. A mismatch rejects the
	 * stream, so it stays fixed while older streams must load.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private BigDecimal payment;
	private BigDecimal balance;
	private BigDecimal interest;
	private String description;
	private long ledgerId;
	private Object referenceNo;
	private String documentCode;
	private Object billNo;
	private long agentId;
	private BigDecimal orderNumber;
	private Object firmId;
	/**
	 * Date is java.util.Date through the import. It is mutable, and the setters below keep the
	 * caller's instance rather than a copy.
	 */
	private Date invoiceDate;
	private BigDecimal orderDate;
	private long accountId;
	private long partyId;
	private Object remarks;
	private int voucherTypeId;
	private Object invoiceNo;
	private Object voucherNo;
	private Date dueDate;
	private Object status;
	private Object invoiceId;
	private BigDecimal paidAmount;
	/**
	 * Typed Object, unlike the BigDecimal amounts, so readers must check its runtime type before
	 * casting.
	 */
	private Object debit;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public String getDocumentCode()
	{
		return documentCode;
	}

	public Object getBillNo()
	{
		return billNo;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public BigDecimal getOrderNumber()
	{
		return orderNumber;
	}

	public BigDecimal getPayment()
	{
		return payment;
	}

	public Object getFirmId()
	{
		return firmId;
	}

	public Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public BigDecimal getOrderDate()
	{
		return orderDate;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public int getVoucherTypeId()
	{
		return voucherTypeId;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getVoucherNo()
	{
		return voucherNo;
	}

	public Date getDueDate()
	{
		return dueDate;
	}

	public String getDescription()
	{
		return description;
	}

	public Object getStatus()
	{
		return status;
	}

	public Object getInvoiceId()
	{
		return invoiceId;
	}

	public BigDecimal getPaidAmount()
	{
		return paidAmount;
	}

	public Object getDebit()
	{
		return debit;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setPayment(BigDecimal payment)
	{
		this.payment = payment;
	}

	/**
	 * Stores the balance as given. For example, with amount 1000 and payment 400 set, getBalance
	 * still returns whatever was last stored here, not 600.
	 */
	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setInterest(BigDecimal interest)
	{
		this.interest = interest;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * Keeps the same Date object the caller passed. Calling setTime on it later also changes this
	 * receivable's invoice date.
	 */
	public void setInvoiceDate(Date invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setInvoiceId(Object invoiceId)
	{
		this.invoiceId = invoiceId;
	}

	public void setVoucherNo(Object voucherNo)
	{
		this.voucherNo = voucherNo;
	}

	/**
	 * Not checked against invoiceDate, so a due date earlier than the invoice date is stored as
	 * is.
	 */
	public void setDueDate(Date dueDate)
	{
		this.dueDate = dueDate;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public void setRemarks(Object remarks)
	{
		this.remarks = remarks;
	}

	public void setVoucherTypeId(int voucherTypeId)
	{
		this.voucherTypeId = voucherTypeId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setStatus(Object status)
	{
		this.status = status;
	}

	public void setDocumentCode(String documentCode)
	{
		this.documentCode = documentCode;
	}
}
