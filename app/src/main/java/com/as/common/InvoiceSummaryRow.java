package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** InvoiceSummaryRow: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceSummaryRow implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object quantity;
	private Object YValue;
	private Object invoiceNo;
	private String XValue;
	private BigDecimal amount;
	private Object date;

	public Object getQuantity()
	{
		return quantity;
	}

	public Object getYValue()
	{
		return YValue;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public String getXValue()
	{
		return XValue;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public Object getDate()
	{
		return date;
	}
}
