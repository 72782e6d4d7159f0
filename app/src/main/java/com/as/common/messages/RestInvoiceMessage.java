package com.as.common.messages;

import com.as.common.Message;

/** RestInvoiceMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class RestInvoiceMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Invoice invoice;

	public void setInvoice(Invoice invoice)
	{
		this.invoice = invoice;
	}
}
