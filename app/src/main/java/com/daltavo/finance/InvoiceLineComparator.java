package com.daltavo.finance;

import com.as.common.InvoiceLine;

import java.util.Comparator;

/**
 * Orders the agent commission report's balance lines by date; anything that is not two lines, or
 * a null date, counts as equal.
 */
final class InvoiceLineComparator implements Comparator {

	InvoiceLineComparator(AgentCommissionReport report) {
	}

	@Override
	public final int compare(Object object1, Object object2) {
		if (object1 instanceof InvoiceLine && object2 instanceof InvoiceLine) {
			InvoiceLine line1 = (InvoiceLine) object1;
			InvoiceLine line2 = (InvoiceLine) object2;
			if (line1.getDate() != null && line2.getDate() != null) {
				return line1.getDate().compareTo(line2.getDate());
			}
		}
		return 0;
	}
}
