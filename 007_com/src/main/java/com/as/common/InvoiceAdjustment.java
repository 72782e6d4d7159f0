package com.as.common;

import java.io.Serializable;

/** InvoiceAdjustment: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceAdjustment implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object referenceNo;
	private Adjustment adjustment;
	private int accountId;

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
