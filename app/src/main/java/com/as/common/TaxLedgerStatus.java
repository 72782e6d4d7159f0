package com.as.common;

import java.io.Serializable;

/** TaxLedgerStatus: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxLedgerStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean exempt;
	private int status;

	public boolean isExempt()
	{
		return exempt;
	}

	public int getStatus()
	{
		return status;
	}

	public void setExempt(boolean exempt)
	{
		this.exempt = exempt;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}
}
