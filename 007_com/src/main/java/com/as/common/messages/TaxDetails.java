package com.as.common.messages;

import java.io.Serializable;

/** TaxDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object ledgerId;
	private Object msmeNo;
	private Object cinNo;
	private String gstin;
	private long accountId;
	private Object pan;
	private Object aadharNo;
	private Object gstNo;
	private Object taxable;
	private Object vatNo;
	private Object provisionalGst;
	private Object cstNo;
	private Object gstTypeId;

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public Object getMsmeNo()
	{
		return msmeNo;
	}

	public Object getCinNo()
	{
		return cinNo;
	}

	public String getGstin()
	{
		return gstin;
	}

	public Object getPan()
	{
		return pan;
	}

	public Object getAadharNo()
	{
		return aadharNo;
	}

	public Object getGstNo()
	{
		return gstNo;
	}

	public Object getTaxable()
	{
		return taxable;
	}

	public Object getVatNo()
	{
		return vatNo;
	}

	public Object getProvisionalGst()
	{
		return provisionalGst;
	}

	public Object getCstNo()
	{
		return cstNo;
	}

	public Object getGstTypeId()
	{
		return gstTypeId;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}
}
