package com.as.common.gstMessages;

import java.io.Serializable;

/** B2bSupplier: plain data carried to and from the server, with the fields its callers set and read. */
public class B2bSupplier implements Serializable
{
	private static final long serialVersionUID = 1L;

	private B2bInvoice[] inv;
	private String ctin;

	public B2bInvoice[] getInv()
	{
		return inv;
	}

	public String getCtin()
	{
		return ctin;
	}

	public void setInv(B2bInvoice[] inv)
	{
		this.inv = inv;
	}

	public void setCtin(String ctin)
	{
		this.ctin = ctin;
	}
}
