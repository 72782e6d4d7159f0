/*
 * Orders sale lines for sorting; both arguments must be SaleItem, or the casts throw
 * ClassCastException.
 */
package com.as.client.asui.common;

import com.as.common.SaleItem;
import java.util.Comparator;

/**
 * Invoice lines in entry order: by line id, then sub-line id.
 */
final class InvoiceLineComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	InvoiceLineComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		SaleItem a = (SaleItem) arg0;
		SaleItem b = (SaleItem) arg1;
		int result = Long.compare(a.getLineId(), b.getLineId());
		// Tied line ids fall to sub-line ids: (2,5) against (2,3) gives a positive result, so
		// (2,3) sorts first.
		return result != 0 ? result : Long.compare(a.getSubLineId(), b.getSubLineId());
	}
}
