package com.as.client.asui.common;

import com.as.common.SaleItem;
import java.util.Comparator;

/**
 * Print order of sale items by item name, then description (report type 67 and the sort-value ordered lines).
 */
final class ItemOrderComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	ItemOrderComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		SaleItem a = (SaleItem) arg0;
		SaleItem b = (SaleItem) arg1;
		int result = owner.calculator.compareValues(a.getItemName(), b.getItemName());
		return result != 0 ? result : owner.calculator.compareValues(a.getDescription(), b.getDescription());
	}
}
