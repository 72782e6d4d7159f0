package com.as.common.messages;

import java.io.Serializable;
import java.util.Date;

/** GstrInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class GstrInvoice implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Date docDate;
	private String docNumber;
	private String unregisteredType;
	private String ctin;
	private String oldName;
	private GstrInvoiceDetails invoiceDetails;

	public Date getDocDate()
	{
		return docDate;
	}

	public String getDocNumber()
	{
		return docNumber;
	}

	public String getUnregisteredType()
	{
		return unregisteredType;
	}

	public String getCtin()
	{
		return ctin;
	}

	/** The return section the invoice belongs to (b2b, b2cl, cdnr, cdnur, exp). */
	public String getOldName()
	{
		return oldName;
	}

	public GstrInvoiceDetails getInvoiceDetails()
	{
		return invoiceDetails;
	}
}
