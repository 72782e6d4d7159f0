/*
 * Carries credit data for an invoice: the credit amount, the invoice number, the user name and a
 * previous name. It also carries a type, a list of ids, a record id and a transaction id set by
 * the sender.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** CreditMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CreditMessage extends Message
{
	private static final long serialVersionUID = 1L;
	private String oldName;
	private String userName;
	private String invoiceNo;
	/**
	 * BigDecimal and null until setCredits is called, so callers of getCredits must handle null
	 * before doing arithmetic.
	 */
	private java.math.BigDecimal credits;

	private String type;
	private Vector ids;
	private long recordId;
	private long transactionId;

	public void setType(String type)
	{
		this.type = type;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setRecordId(long recordId)
	{
		this.recordId = recordId;
	}

	public void setTransactionId(long transactionId)
	{
		this.transactionId = transactionId;
	}

	public java.math.BigDecimal getCredits()
	{
		return credits;
	}

	public void setCredits(java.math.BigDecimal credits)
	{
		this.credits = credits;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getOldName()
	{
		return oldName;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}
}
