package com.as.common.messages;

import java.io.Serializable;

/** TaxItem: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long rateRelationId;
	private int tax2Id;
	private int tax1Id;

	public int getTax2Id()
	{
		return tax2Id;
	}

	public int getTax1Id()
	{
		return tax1Id;
	}

	public void setRateRelationId(long rateRelationId)
	{
		this.rateRelationId = rateRelationId;
	}
}
