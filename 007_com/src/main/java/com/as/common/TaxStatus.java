package com.as.common;

import java.io.Serializable;

/** TaxStatus: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxStatus implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int showIn;
	private long taxId;
	private boolean blocked;

	public long getTaxId()
	{
		return taxId;
	}

	public void setShowIn(int showIn)
	{
		this.showIn = showIn;
	}

	public void setBlocked(boolean blocked)
	{
		this.blocked = blocked;
	}
}
