package com.as.common.messages;

import com.as.common.Message;
import java.util.Collection;

/** PendingInvoiceList: plain data carried to and from the server, with the fields its callers set and read. */
public class PendingInvoiceList extends Message
{
	private static final long serialVersionUID = 1L;

	private Collection invoices;

	public Collection getInvoices()
	{
		return invoices;
	}
}
