package com.as.client.asui.common;

import com.as.common.Adjustment;
import java.util.Comparator;

/**
 * Grouped tax totals of an order print (OrderPrinter sorts them so the tax rows print in a stable order):
 * by type (1 = tax-1, 2 = tax-2), then by tax id.
 */
final class SubtotalComparator implements Comparator {

	private final OrderPrinter owner;

	SubtotalComparator(OrderPrinter printer) {
		owner = printer;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		Adjustment a = (Adjustment) arg0;
		Adjustment b = (Adjustment) arg1;
		int result = Integer.compare(a.getType() == null ? 0 : a.getType(), b.getType() == null ? 0 : b.getType());
		return result != 0 ? result : Long.compare(a.getTaxId(), b.getTaxId());
	}
}
