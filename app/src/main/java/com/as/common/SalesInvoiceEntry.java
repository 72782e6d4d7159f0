package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SalesInvoiceEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class SalesInvoiceEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object referenceNo;
	private String invoiceNo;
	private long accountId;
	private Object seriesId;
	private BigDecimal amount;
	private long invoiceId;
	private Object date;

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getSeriesId()
	{
		return seriesId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public long getInvoiceId()
	{
		return invoiceId;
	}

	public Object getDate()
	{
		return date;
	}
}
