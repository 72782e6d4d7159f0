package com.as.common.messages;

/**
 * ItemRef: a stock item as ClientDataCache lists it (getStockItems, by id and by code); it is a
 * StockItem (code, id, name, unit name and quantity decimals are Item's), so the finance context
 * reads the same entries as stock items.
 */
public class ItemRef extends StockItem
{
	private static final long serialVersionUID = 1L;
}
