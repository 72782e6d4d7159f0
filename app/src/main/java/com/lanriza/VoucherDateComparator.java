/*
 * Orders InvoiceLine objects by ascending date; both arguments must be InvoiceLine objects with
 * non-null dates, otherwise the cast or the comparison throws.
 */
package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

final class VoucherDateComparator implements Comparator {

	VoucherDateComparator(AccountStatementPrinter2 printer) {
	}

	@Override
	public final int compare(Object object1, Object object2) {

		InvoiceLine note1 = (InvoiceLine) object1;
		InvoiceLine note2 = (InvoiceLine) object2;

		return note1.getDate().compareTo(note2.getDate());

	}

}
