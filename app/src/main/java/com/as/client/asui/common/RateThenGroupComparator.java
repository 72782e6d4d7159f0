/*
 * Orders sale items by name through the owner's calculator comparison, and falls back to the group
 * key when the names compare equal.
 */
package com.as.client.asui.common;

import com.as.common.SaleItem;

import java.util.Comparator;

final class RateThenGroupComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	RateThenGroupComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		// A tie on name defers to group key; otherwise the name comparison decides.
		if (owner.calculator.compare(((SaleItem) arg0).getName(), ((SaleItem) arg1).getName()) == 0) {
			return owner.calculator.compare(((SaleItem) arg0).getGroupKey(), ((SaleItem) arg1).getGroupKey());
		} else {
			return owner.calculator.compare(((SaleItem) arg0).getName(), ((SaleItem) arg1).getName());
		}
	}
}
