/*
 * Keeps the invoice number as text whichever form the caller holds it in, beside a transaction id,
 * invoice amount, entry amount and type, a count, the user name and an old name, each with a plain
 * getter and setter.
 */
package com.as.common.admin;

import com.as.common.Message;

import java.math.BigDecimal;

/**
 * InvoiceEntry: an entry the coordinator makes against a company's invoice (its number, a
 * discount or other amount with remarks), sent to the server.
 */
public class InvoiceEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private String invoiceNo;
	private Object transactionId;
	private BigDecimal invoiceAmount;
	private BigDecimal amount;
	private String entryType;
	/**
	 * Reads 0 until setCount is called.
	 */
	private int count;
	private String userName;
	private String oldName;

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	/**
	 * Converts a Long to its decimal text, so 1024L is stored as "1024", and keeps null as null. A
	 * call with a bare null literal matches both overloads and does not compile, so callers must
	 * cast it to String or Long.
	 */
	public void setInvoiceNo(Long invoiceNo)
	{
		this.invoiceNo = invoiceNo == null ? null : invoiceNo.toString();
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getTransactionId()
	{
		return transactionId;
	}

	public void setTransactionId(Object transactionId)
	{
		this.transactionId = transactionId;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount)
	{
		this.invoiceAmount = invoiceAmount;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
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
