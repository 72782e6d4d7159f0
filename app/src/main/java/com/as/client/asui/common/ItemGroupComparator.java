/*
 * Orders sale items by group id, so lines of one group sit together, and within a group by line
 * id; either argument that is not a SaleItem throws ClassCastException.
 */
package com.as.client.asui.common;

import com.as.common.SaleItem;
import java.util.Comparator;

/**
 * Detail rows in group order: by group id, then line id.
 */
final class ItemGroupComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	ItemGroupComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		SaleItem a = (SaleItem) arg0;
		SaleItem b = (SaleItem) arg1;
		// Long.compare gives the sign without subtracting ids, so large ids cannot overflow; group
		// 2 against group 5 gives -1 whatever the line ids.
		int result = Long.compare(a.getGroupId(), b.getGroupId());
		return result != 0 ? result : Long.compare(a.getLineId(), b.getLineId());
	}
}
