package com.as.common;

/** JewelItem: plain data carried to and from the server, with the fields its callers set and read. */
public class JewelItem extends Message
{
	private static final long serialVersionUID = 1L;

	private long itemType;
	private long itemId;

	public long getItemType()
	{
		return itemType;
	}

	public long getItemId()
	{
		return itemId;
	}

	public void setItemType(long itemType)
	{
		this.itemType = itemType;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}
}
