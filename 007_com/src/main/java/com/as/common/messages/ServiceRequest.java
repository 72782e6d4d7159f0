package com.as.common.messages;

import com.as.common.Message;

/**
 * Request for a server service selected by requestType (2005 company data, 2007 coordinator data).
 */
public class ServiceRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private int requestType;
	private long billingId;
	private boolean paid;

	public int getRequestType()
	{
		return requestType;
	}

	public void setRequestType(int requestType)
	{
		this.requestType = requestType;
	}

	public void setBillingId(long billingId)
	{
		this.billingId = billingId;
	}

	public void setPaid(boolean paid)
	{
		this.paid = paid;
	}
}
