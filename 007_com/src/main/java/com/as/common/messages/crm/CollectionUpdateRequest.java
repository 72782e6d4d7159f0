package com.as.common.messages.crm;

import com.as.common.Message;

/** CollectionUpdateRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectionUpdateRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Object allocationId;
	private String collectionBoyId;

	public void setAllocationId(Object allocationId)
	{
		this.allocationId = allocationId;
	}

	public void setCollectionBoyId(String collectionBoyId)
	{
		this.collectionBoyId = collectionBoyId;
	}
}
