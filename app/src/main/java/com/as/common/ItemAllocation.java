package com.as.common;

import java.io.Serializable;

/**
 * ItemAllocation: one allocation of an item, as the item allocation reply (StockItem.getAllocations)
 * carries it and the central context keeps it (ClientDataCache.getItemAllocations), found by its item id.
 */
public class ItemAllocation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long itemId;

	public long getItemId()
	{
		return itemId;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}
}
