package com.as.common;

import java.io.Serializable;

/** InvoiceAdjustment: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceAdjustment implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object referenceNo;
	private Adjustment adjustment;
	private int accountId;

	// An open invoice of a party as the receipt form reads it (InvoiceListMessage.invoices): its id,
	// type ("S" sale, "J" journal ...), series prefix, number, date and the amount still open.
	public long invoiceId;
	public String type;
	public String prefix;
	public long invoiceNo;
	public java.util.Date date;
	public java.math.BigDecimal amount;

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public Adjustment getAdjustment()
	{
		return adjustment;
	}

	public int getAccountId()
	{
		return accountId;
	}
}
