package com.as.common.messages.crm;

import com.as.common.Message;

/** CollectionTimeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectionTimeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object recordId;

	public void setRecordId(Object recordId)
	{
		this.recordId = recordId;
	}
}
