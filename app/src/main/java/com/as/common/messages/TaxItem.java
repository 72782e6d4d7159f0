package com.as.common.messages;

import java.io.Serializable;

/**
 * TaxItem: the taxes of a tax relation row (tax 1, tax 2, the rate relation for a tax of id -1);
 * the group tax relation rows (GroupTaxEntry) are TaxItems (004's "Modify Tax-1/2" works on them).
 */
public class TaxItem extends RateTaxEntry implements Serializable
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
