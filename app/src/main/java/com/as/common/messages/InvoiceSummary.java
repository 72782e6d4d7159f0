package com.as.common.messages;

import java.io.Serializable;

/** InvoiceSummary: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceSummary implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object invoiceNo;

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}
}
