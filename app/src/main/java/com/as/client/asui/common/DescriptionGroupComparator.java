/*
 * Orders SaleItem rows for the invoice print builder, handing each field comparison to the
 * builder's calculator so that its value-comparison rules apply.
 */
package com.as.client.asui.common;

import com.as.common.SaleItem;
import java.util.Comparator;

/**
 * Rows grouped by description: by description, then group name.
 */
final class DescriptionGroupComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	DescriptionGroupComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		SaleItem a = (SaleItem) arg0;
		SaleItem b = (SaleItem) arg1;
		// Group name breaks ties only when the descriptions compare equal; arguments that are not
		// SaleItem throw ClassCastException.
		int result = owner.calculator.compareValues(a.getDescription(), b.getDescription());
		return result != 0 ? result : owner.calculator.compareValues(a.getGroupName(), b.getGroupName());
	}
}
