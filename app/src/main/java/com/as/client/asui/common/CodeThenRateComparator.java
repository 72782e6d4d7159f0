package com.as.client.asui.common;

import com.as.common.SaleItem;

import java.util.Comparator;

/**
 * Compares sale items by code, then by name using the owner's string comparison.
 */
final class CodeThenRateComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	CodeThenRateComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		// Codes use the natural String order, not the calculator, so a null code fails here.
		if (((SaleItem) arg0).getCode().compareTo(((SaleItem) arg1).getCode()) == 0) {
			return owner.calculator.compare(((SaleItem) arg0).getName(), ((SaleItem) arg1).getName());
		} else {
			return ((SaleItem) arg0).getCode().compareTo(((SaleItem) arg1).getCode());
		}
	}
}
