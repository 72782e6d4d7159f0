package com.as.common.messages;

import java.io.Serializable;

/** GstrInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class GstrInvoice implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object docDate;
	private Object docNumber;
	private Object unregisteredType;
	private Object ctin;
	private Object oldName;
	private Object invoiceDetails;

	public Object getDocDate()
	{
		return docDate;
	}

	public Object getDocNumber()
	{
		return docNumber;
	}

	public Object getUnregisteredType()
	{
		return unregisteredType;
	}

	public Object getCtin()
	{
		return ctin;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Object getInvoiceDetails()
	{
		return invoiceDetails;
	}
}
