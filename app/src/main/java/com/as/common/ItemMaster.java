package com.as.common;

/**
 * ItemMaster: the item record as the forms read it. The items the caches hold by id and by name
 * (ClientDataCache.getItemsById / getItemMasterMap, AppContext.itemByName) are
 * com.as.common.messages.Item rows, which implement this face: 004 ExChallanIssuePanel takes the
 * item of the chosen name as an ItemMaster, 004 PurchaseOrderTableModel the item of an order line.
 */
public interface ItemMaster
{
	long getUnitId();

	int getDecimalPlaces();

	int getDecimals();

	String getName();

	String getUnitName();

	Object getVoucherType();

	Object getCode();

	long getId();

	String getUnit();

	Object getAlias();
}
