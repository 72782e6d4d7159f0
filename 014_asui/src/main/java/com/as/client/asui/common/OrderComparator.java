package com.as.client.asui.common;

import com.as.common.SaleItem;

import java.util.Comparator;

/**
 * Compares sale items by sort order, then by name using the owner's string comparison.
 */
final class OrderComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	OrderComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		// Sort orders are compared as numbers. When they are equal, names decide the order.
		if (((SaleItem) arg0).getSortOrder() == ((SaleItem) arg1).getSortOrder()) {
			return owner.calculator.compare(((SaleItem) arg0).getName(), ((SaleItem) arg1).getName());
		} else {
			if (((SaleItem) arg0).getSortOrder() > ((SaleItem) arg1).getSortOrder()) {
				return 1;
			} else {
				return -1;
			}
		}
	}
}
