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

	/** PurchaseTopComponent's pending orders (OrderLine): oldest order date first, so quantity goes to older orders first. */
	OrderComparator(PurchaseTopComponent window) {
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		if (arg0 instanceof com.as.common.OrderLine) {
			java.util.Date d0 = ((com.as.common.OrderLine) arg0).getOrderDate();
			java.util.Date d1 = ((com.as.common.OrderLine) arg1).getOrderDate();
			return d0 == null || d1 == null ? (d0 == null ? (d1 == null ? 0 : -1) : 1) : d0.compareTo(d1);
		}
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
