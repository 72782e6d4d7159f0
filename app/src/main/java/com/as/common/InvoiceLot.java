package com.as.common;

import java.io.Serializable;

/** InvoiceLot: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceLot implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String rate;
	private long invoiceId;
	private String quantity;

	public long getInvoiceId()
	{
		return invoiceId;
	}

	public String getRate()
	{
		return rate;
	}

	public String getQuantity()
	{
		return quantity;
	}

	public void setRate(String rate)
	{
		this.rate = rate;
	}

	public void setInvoiceId(long invoiceId)
	{
		this.invoiceId = invoiceId;
	}

	public void setQuantity(String quantity)
	{
		this.quantity = quantity;
	}
}
