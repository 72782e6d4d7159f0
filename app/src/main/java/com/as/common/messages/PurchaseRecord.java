package com.as.common.messages;

import com.as.common.Message;

/**
 * The purchase record of the purchase window (PurchaseTopComponent.getCreatePurchase,
 * setResponseForAutoPurchase) as the finance context's purchase import reads it: one record with the
 * purchase invoice, InvoiceDocument (which extends it). Its id is the purchase book chosen (0 = none);
 * its series number is the imported purchase's number.
 */
public abstract class PurchaseRecord extends Message
{
	private static final long serialVersionUID = 1L;

	private String seriesNo;

	/** The purchase book of the record, 0 when none is chosen. */
	public abstract long getBookId();

	/** = getBookId(). */
	public long getId()
	{
		return getBookId();
	}

	public String getSeriesNo()
	{
		return seriesNo;
	}

	public void setSeriesNo(String seriesNo)
	{
		this.seriesNo = seriesNo;
	}
}
