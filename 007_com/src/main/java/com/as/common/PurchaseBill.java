package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** PurchaseBill: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseBill implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Long ledgerId;
	private Object billNo;
	private Object reference;
	private String narration;
	private String billType;
	private Object purchaseId;
	private BigDecimal amount;
	private Object billDate;

	public Long getLedgerId()
	{
		return ledgerId;
	}

	public Object getBillNo()
	{
		return billNo;
	}

	public Object getReference()
	{
		return reference;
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
