package com.as.common.messages.crm;

import com.as.common.Message;

/** CollectionUpdateRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectionUpdateRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private long allocationId;
	private long collectionBoyId;
	private java.util.Date collectionDate;
	private String value;

	public void setAllocationId(long allocationId)
	{
		this.allocationId = allocationId;
	}

	public void setCollectionDate(java.util.Date collectionDate)
	{
		this.collectionDate = collectionDate;
	}
	public void setValue(String value)
	{
		this.value = value;
	}
	public void setCollectionBoyId(long collectionBoyId)
	{
		this.collectionBoyId = collectionBoyId;
	}
}
