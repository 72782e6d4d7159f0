package com.as.common;

import java.io.Serializable;

/** TaxLedger: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxLedger implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object ledgerId;
	private Object rate;

	public Object getLedgerId()
	{
		return ledgerId;
	}

	public Object getRate()
	{
		return rate;
	}
	private long id;
	private String ledgerName;

	public long getId()
	{
		return id;
	}

	public String getLedgerName()
	{
		return ledgerName;
	}
}
