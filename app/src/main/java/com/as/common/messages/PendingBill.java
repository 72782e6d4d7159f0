/*
 * Holds one pending bill: ledger id, amount, bill type and several loosely typed fields, read only
 * through getters. It implements Serializable and has no setters, so outside deserialization every
 * field stays null.
 */
package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** PendingBill: plain data carried to and from the server, with the fields its callers set and read. */
public class PendingBill implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long ledgerId;
	private Object reference;
	private String chequeNo;
	private String narration;
	private String billType;
	private Object purchaseId;
	/**
	 * Null when the bill carries no amount, so callers must check before any arithmetic.
	 */
	private BigDecimal amount;
	private Object billDate;

	public Long getLedgerId()
	{
		return ledgerId;
	}

	public Object getReference()
	{
		return reference;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public String getNarration()
	{
		return narration;
	}

	public String getBillType()
	{
		return billType;
	}

	public Object getPurchaseId()
	{
		return purchaseId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getBillDate()
	{
		return billDate;
	}
}
