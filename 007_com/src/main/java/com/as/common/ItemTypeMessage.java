package com.as.common;

/** ItemTypeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemTypeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private boolean deletionRequest;
	private ItemType itemType;
	private long itemId;

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public ItemType getItemType()
	{
		return itemType;
	}

	public long getItemId()
	{
		return itemId;
	}
}
