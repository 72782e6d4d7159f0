package com.as.common.messages;

import com.as.common.Message;

/** PurchaseListResponse: plain data carried to and from the server, with the fields its callers set and read. */
public class PurchaseListResponse extends Message
{
	private static final long serialVersionUID = 1L;

	/** The purchases offered to attach (PurchaseEntry rows; 004 ActionDialog "Attach_Purchase" reads the fields). */
	public java.util.Vector purchases;
	/** The request the chosen purchase is attached to. */
	public long requestId;

	public java.util.Vector getPurchases()
	{
		return purchases;
	}

	public long getRequestId()
	{
		return requestId;
	}
}
