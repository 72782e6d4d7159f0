/*
 * Orders Adjustment objects through the builder's calculator, by percent first and then by amount
 * when the percents compare equal.
 */
package com.as.client.asui.common;

import com.as.common.Adjustment;
import java.util.Comparator;

/**
 * Tax rows of the print by percent, then amount.
 */
final class AdjustmentComparator implements Comparator {

	private InvoicePrintParamsBuilder owner;

	AdjustmentComparator(InvoicePrintParamsBuilder builder) {
		owner = builder;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		// Both casts are unchecked, so sorting a collection that holds anything other than
		// Adjustment throws ClassCastException.
		Adjustment a = (Adjustment) arg0;
		Adjustment b = (Adjustment) arg1;
		int result = owner.calculator.compareValues(a.getPercent(), b.getPercent());
		return result != 0 ? result : owner.calculator.compareValues(a.getAmount(), b.getAmount());
	}
}
