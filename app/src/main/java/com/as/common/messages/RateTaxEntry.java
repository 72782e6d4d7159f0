package com.as.common.messages;

import java.io.Serializable;

/**
 * RateTaxEntry: a row whose tax of id -1 stands for a rate relation (the rate relation chosen for
 * it). The tax relation rows (TaxItem, GroupTaxEntry) are RateTaxEntries: 004 ActionDialog sets the
 * chosen RateRelation on the selected group tax row before handing it back to the group tax form.
 */
public class RateTaxEntry extends com.as.common.Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long rateRelationId;

	public long getRateRelationId()
	{
		return rateRelationId;
	}

	public void setRateRelationId(long rateRelationId)
	{
		this.rateRelationId = rateRelationId;
	}

	/** The rate relation chosen for the row (its id is kept; none clears it). */
	public void setRelation(RateRelation relation)
	{
		setRateRelationId(relation == null ? 0L : relation.getId());
	}
}
