/*
 * Serves AllocationRow objects to a JasperReports fill for ItemWiseAllocationReport. It advances
 * over the vector given at construction and resolves item names from the shared ClientDataCache.
 * The owner's request decides how the Item Name field renders remarks.
 */
package com.as.jewelprint;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ItemLookupHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.AllocationRow;
import com.as.common.messages.Item;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ItemAllocationDataSource implements JRDataSource {

	private Iterator iterator;
	private ClientDataCache settings;
	private AllocationRow currentItem;
	private final ValueFormatter formatter;
	private ItemWiseAllocationReport owner;

	@Override
	public final Object getFieldValue(JRField jrf) {

		// Starts as an empty string, so alloc_item and Item Name print blank when their id is not
		// positive. Unknown field names are set to null at the end.
		Object value = "";

		if (jrf.getName().equals("Bracode")) {
			ItemLookupHelper.getInstance();
			value = currentItem.getSerialPrefix() + "$" + ItemLookupHelper.maskBarcodeValue(currentItem.getSerialNumber());
		} else if (jrf.getName().equals("alloc_item")) {
			if (currentItem.getAllocatedItemId() > 0)
				value = settings.getItemsById().get(currentItem.getAllocatedItemId()).getName();
		} else if (jrf.getName().equals("Item Name")) {
			// Stock reports show the raw remarks text in braces. Other reports parse the remarks
			// as a decimal and format it with the item's status, so remarks "12.5" print as the
			// formatted quantity 12.5 inside the braces.
			if (currentItem.getItemId() > 0)
				value = settings.getItemsById().get(currentItem.getItemId()).getName() + " {"
						+ (owner.request.getReportType().equals("JEWEL_STOCK_REPORT") ? currentItem.getRemarks() : formatter.formatQuantity(settings.getItemStatus(currentItem.getItemId()), ValueFormatter.toDecimal(currentItem.getRemarks()))) + "}";

		} else if (jrf.getName().equals("alloc_qty")) {
			// The allocated quantity is formatted as an amount; amount, by contrast, is normalized
			// first.
			BigDecimal qty = currentItem.getQuantity();
			value = AdcNumberFormatter.getDefault().setAmount(qty);
		} else if (jrf.getName().equals("amount")) {
			BigDecimal amount = ValueFormatter.normalize(currentItem.getAmount());
			value = AdcNumberFormatter.getDefault().setAmount(amount);
		} else {
			value = null;
		}

		return value;
	}

	@Override
	public final boolean next() {
		if (iterator.hasNext()) {
			currentItem = (AllocationRow) iterator.next();
			return true;
		} else
			return false;

	}

	public ItemAllocationDataSource(ItemWiseAllocationReport parent,
			Vector items) {
		this.owner = parent;
		settings = ClientDataCache.getInstance();
		formatter = settings.getMenuState();

		iterator = items.listIterator();
	}
}
