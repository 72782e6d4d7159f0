package com.as.common.messages;

import com.as.common.Message;

/** InvoiceListMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceListMessage extends InvoiceInfo
{
	private static final long serialVersionUID = 1L;

	// Set and read directly by the receipt form: the request type ("R" open invoices of the account,
	// "RM" the same while modifying a receipt row that adjusts invoiceId), and the invoices answered.
	public String mode;
	public long invoiceId;
	public java.util.Vector invoices;
}
