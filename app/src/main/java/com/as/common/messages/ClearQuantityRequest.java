package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** ClearQuantityRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class ClearQuantityRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector orderIds;
	private int documentType;

	public void setOrderIds(Vector orderIds)
	{
		this.orderIds = orderIds;
	}

	public void setDocumentType(int documentType)
	{
		this.documentType = documentType;
	}
}
