package com.as.common.messages;

import java.io.Serializable;

/** ItemFeeDetails: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemFeeDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long tax2Id;
	private long tax1Id;

	public long getTax2Id()
	{
		return tax2Id;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}
}
