package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** A search of the store (type SaleStore) by text or stock number; the reply carries the stock lines found. */
public class StoreMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String storeType;
	private String searchText;
	private String stockNo;
	private Vector items;

	public String getStoreType()
	{
		return storeType;
	}

	public void setStoreType(String storeType)
	{
		this.storeType = storeType;
	}

	public String getSearchText()
	{
		return searchText;
	}

	public void setSearchText(String searchText)
	{
		this.searchText = searchText;
	}

	public String getStockNo()
	{
		return stockNo;
	}

	public void setStockNo(String stockNo)
	{
		this.stockNo = stockNo;
	}

	public Vector getItems()
	{
		return items;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}
}
