/*
 * Orders sale items by name through the owner's calculator comparison, and uses ids to break ties
 * when the names compare equal.
 */
package com.as.client.asui.common;

import com.as.common.SaleItem;

import java.util.Comparator;

final class NameThenIdComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	NameThenIdComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		// The name comparison runs again in the else branch, and that result is returned
		// unchanged.
		if (owner.calculator.compare(((SaleItem) arg0).getName(), ((SaleItem) arg1).getName()) == 0) {
			return owner.calculator.compare(((SaleItem) arg0).getId(), ((SaleItem) arg1).getId());
		} else {
			return owner.calculator.compare(((SaleItem) arg0).getName(), ((SaleItem) arg1).getName());
		}
	}
}
