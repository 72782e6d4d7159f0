package com.as.common.messages;

import com.as.common.Message;

/** SaleRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleRequest extends Message
{
	private static final long serialVersionUID = 1L;
	private String invoiceNumber;
	private int id;

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public void setId(int id) {
		this.id = id;
	}
}
