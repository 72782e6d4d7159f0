/*
 * A purchase invoice passed to the server, holding header ids and dates, money figures as
 * BigDecimals, delivery, payments and line Vectors. The class computes nothing: callers set
 * subtotal, tax, discount and total themselves. PurchaseInvoiceHolder.addLine appends receipt
 * lines through getLines.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** PurchaseInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseInvoice extends Message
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
	/**
	 * Created with the invoice, so getDelivery gives a usable object on a new invoice. Only
	 * setDelivery(null) or a received null leaves it empty.
	 */
	private Delivery delivery = new Delivery();
	private String remarks;
	private Vector payments;
	/**
	 * Not derived from subtotal, tax and discount here; whatever the caller sets is what is sent.
	 */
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

	public Delivery getDelivery()
	{
		return delivery;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	/**
	 * Returns the held Vector itself, which is null until set. PurchaseInvoiceHolder.addLine puts
	 * a new Vector in place of a null and then adds to the returned one, so additions through it
	 * reach the invoice.
	 */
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

	/**
	 * Kept apart from lines: PurchaseInvoiceHolder.addLine puts receipt lines into lines, not into
	 * this Vector.
	 */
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

	/**
	 * Replaces the Delivery created with the invoice; passing null makes getDelivery return null.
	 */
	public void setDelivery(Delivery delivery)
	{
		this.delivery = delivery;
	}

	public void setSubtotal(BigDecimal subtotal)
	{
		this.subtotal = subtotal;
	}

	public void setTax(BigDecimal tax)
	{
		this.tax = tax;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	/** The payments (PaymentEntry) entered against the purchase. */
	public Vector getPayments()
	{
		return payments;
	}

	public void setPayments(Vector payments)
	{
		this.payments = payments;
	}

	public String getRemarks()
	{
		return remarks;
	}

	private long branchId;

	/** The branch the invoice is saved under (0 = the company). */
	public long getBranchId()
	{
		return branchId;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}
}
