/*
 * Orders InvoiceLine objects by date, ascending by default or descending when the constructor flag
 * is false. Pairs where either object is not an InvoiceLine, or where the date comparison throws
 * (for example on a null date), compare as equal (0).
 */
package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

final class DateVoucherComparator implements Comparator {

	private boolean ascending=true;

	public DateVoucherComparator(AccountStatementPrinter2 printer,	boolean ascending) {

		this.ascending=ascending;
	}

	@Override
	public final int compare(Object object1, Object object2) {

		if (object1 instanceof InvoiceLine) {

			if (object2 instanceof InvoiceLine) {

				try {

					InvoiceLine note1 = (InvoiceLine) object1;
					InvoiceLine note2 = (InvoiceLine) object2;

					int result = note1.getDate().compareTo(note2.getDate());

					// Negating the result reverses the order; for example, -1 for an earlier first
					// date becomes 1.
					if(!this.ascending) result = -result;
					
					return result;

				} catch (Exception jokesonu) {
				}
			}
		}

		return 0;
	}

	@Override
	public final boolean equals(Object other) {

		if (other instanceof DateVoucherComparator) {

			DateVoucherComparator comp = (DateVoucherComparator) other;

			if (comp.ascending == ascending) { return true; }

			return false;
		}

		return false;
	}

}
