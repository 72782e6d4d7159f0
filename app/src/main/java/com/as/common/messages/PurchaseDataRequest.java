/*
 * A request that callers fill through setters only: ledger, company, product, purchase id, date
 * range and request type. The class has no getters, so the values travel only in the serialized
 * message.
 */
package com.as.common.messages;

import com.as.common.Message;

/** PurchaseDataRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseDataRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long ledgerId;
	private long companyId;
	private String requestType;
	private long productId;
	/**
	 * Typed Object, so the compiler accepts any value for either range bound. Only a serializable
	 * value can travel with the message.
	 */
	private Object fromDate;
	private Object toDate;
	private int purchaseId;

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setCompanyId(long companyId)
	{
		this.companyId = companyId;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public void setFromDate(Object fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setToDate(Object toDate)
	{
		this.toDate = toDate;
	}

	public void setPurchaseId(int purchaseId)
	{
		this.purchaseId = purchaseId;
	}
}
