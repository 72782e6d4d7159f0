package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** PurchaseInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseInvoice implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String invoiceNo;
	private long referenceNo;
	private Object cashFlag;
	private long contactId;
	private Date invoiceDate;
	private Object claimInfo;
	private Object coreInvoiceId;
	private int state;
	private Vector receiptLines;
	private long creditDays;
	private BigDecimal tax;
	private BigDecimal subtotal;
	private Object delivery;
	private BigDecimal total;
	private Vector lines;
	private BigDecimal discount;
	private long bookId;
	private long ledgerId;
	private long agentId;

	public BigDecimal getTax()
	{
		return tax;
	}

	public BigDecimal getSubtotal()
	{
		return subtotal;
	}

	public Object getDelivery()
	{
		return delivery;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public Vector getLines()
	{
		return lines;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setReferenceNo(long referenceNo)
	{
		this.referenceNo = referenceNo;
	}

	public void setCashFlag(Object cashFlag)
	{
		this.cashFlag = cashFlag;
	}

	public void setContactId(long contactId)
	{
		this.contactId = contactId;
	}

	public void setInvoiceDate(Date invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setClaimInfo(Object claimInfo)
	{
		this.claimInfo = claimInfo;
	}

	public void setCoreInvoiceId(Object coreInvoiceId)
	{
		this.coreInvoiceId = coreInvoiceId;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public void setReceiptLines(Vector receiptLines)
	{
		this.receiptLines = receiptLines;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}
}
