/*
 * Carries one journal line between client and server as a serializable bean. Callers fill it
 * through setters and can read back the party id and the amount. The amount and the balance are
 * held in separate fields, and nothing here derives one from the other, so setting either leaves
 * the other unchanged.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** JournalLine: plain data carried to and from the server, with the fields its callers set and read. */
public class JournalLine implements Serializable
{
	/**
	 * Kept at 1L so that a line written by one side still reads on the other; changing it makes
	 * Java serialization reject older streams with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String side;
	private String entryKind;
	private int documentType;
	/**
	 * The Object-typed fields accept any value, and a reader gets back exactly what the setter was
	 * given, so any cast on the reading side must match the type that was stored.
	 */
	private Object note;
	private Object ledgerId;
	/**
	 * A java.sql.Date, so the setter accepts SQL dates only; a plain java.util.Date must be
	 * converted before it is passed in.
	 */
	private Date billDate;
	private Object chargeTotal;
	private Object branchId;
	private Object documentId;
	private Object billAmount;
	private Object referenceNo;
	private Object hoId;
	private Object paidAmount;
	private Object partyRef;
	private String paymentTerms;
	/**
	 * Held apart from the amount field further down, so setBalance never changes what getAmount
	 * returns.
	 */
	private BigDecimal balance;

	public void setSide(String side)
	{
		this.side = side;
	}

	public void setEntryKind(String entryKind)
	{
		this.entryKind = entryKind;
	}

	public void setDocumentType(int documentType)
	{
		this.documentType = documentType;
	}

	public void setNote(Object note)
	{
		this.note = note;
	}

	public void setLedgerId(Object ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setBillDate(Date billDate)
	{
		this.billDate = billDate;
	}

	public void setChargeTotal(Object chargeTotal)
	{
		this.chargeTotal = chargeTotal;
	}

	public void setBranchId(Object branchId)
	{
		this.branchId = branchId;
	}

	public void setDocumentId(Object documentId)
	{
		this.documentId = documentId;
	}

	public void setBillAmount(Object billAmount)
	{
		this.billAmount = billAmount;
	}

	public void setReferenceNo(Object referenceNo)
	{
		this.referenceNo = referenceNo;
	}

	public void setHoId(Object hoId)
	{
		this.hoId = hoId;
	}

	public void setPaidAmount(Object paidAmount)
	{
		this.paidAmount = paidAmount;
	}

	public void setPartyRef(Object partyRef)
	{
		this.partyRef = partyRef;
	}

	public void setPaymentTerms(String paymentTerms)
	{
		this.paymentTerms = paymentTerms;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	/**
	 * A primitive long, so a line whose party was never set reports 0 rather than null.
	 */
	private long partyId;

	public long getPartyId()
	{
		return partyId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	/** The line's amount (004 BulkModifyController: the balance with its round-off). */
	private java.math.BigDecimal amount;

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount)
	{
		this.amount = amount;
	}
}
