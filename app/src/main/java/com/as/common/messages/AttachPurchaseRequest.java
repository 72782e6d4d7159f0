package com.as.common.messages;

import com.as.common.Message;

/** AttachPurchaseRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class AttachPurchaseRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String action;
	private Long purchaseId;
	private long requestId;

	public void setRequestId(long requestId)
	{
		this.requestId = requestId;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setPurchaseId(Long purchaseId)
	{
		this.purchaseId = purchaseId;
	}
}
