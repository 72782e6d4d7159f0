package com.as.client.asui.common;

import com.as.common.SaleItem;
import java.util.Comparator;

/**
 * Print order of sale items by group name, then item name (grouped summary of report types 90 and 109).
 */
final class GroupOrderComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	GroupOrderComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		SaleItem a = (SaleItem) arg0;
		SaleItem b = (SaleItem) arg1;
		int result = owner.calculator.compareValues(a.getGroupName(), b.getGroupName());
		return result != 0 ? result : owner.calculator.compareValues(a.getItemName(), b.getItemName());
	}
}
