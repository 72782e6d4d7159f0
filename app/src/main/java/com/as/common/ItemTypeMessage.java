package com.as.common;

/** ItemTypeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemTypeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private long itemType;
	private long itemId;

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public long getItemType()
	{
		return itemType;
	}

	public long getItemId()
	{
		return itemId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setItemType(long itemType)
	{
		this.itemType = itemType;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}
}
