package com.as.client.asui.common;

import com.as.common.SaleItem;

import java.util.Comparator;

/**
 * Compares sale items by code using the owner's string comparison.
 */
final class CodeComparator implements Comparator {

	/**
	 * Codes are compared through the owner's calculator, so ordering follows whatever rule it
	 * applies.
	 */
	private InvoicePrintParamsBuilder owner;

	CodeComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		return owner.calculator.compare(((SaleItem) arg0).getCode(), ((SaleItem) arg1).getCode());
	}
}
