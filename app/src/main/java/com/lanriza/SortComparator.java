/*
 * Orders invoice lines by their voucher date text; a pair that is not two invoice lines, or whose
 * comparison throws, counts as equal.
 */
package com.lanriza;

import java.util.Comparator;

final class SortComparator implements Comparator {
	
	private boolean ascending = true;

	public SortComparator(SaleStatementPrinter printer, boolean ascending) {

	}

	public final int compare(Object first, Object second) {

                if(first instanceof com.as.common.InvoiceLine && second instanceof com.as.common.InvoiceLine)
			try{
	 			String voucherDate1 = ((com.as.common.InvoiceLine) first).getVoucherDate();
				String voucherDate2 = ((com.as.common.InvoiceLine) second).getVoucherDate();
				// The dates compare as strings, so the order is chronological only when the date
				// format sorts correctly as text.
				int val = voucherDate1.compareTo(voucherDate2);
				if (!ascending) {
					val = -val;
				}
				return val;

	 		}catch(Exception ex){
			}	
		return 0;
	}
	public final boolean equals(Object obj) {
		if (obj instanceof SortComparator)
			if (((SortComparator) obj).ascending == ascending)
				return true;
		return false;
	}

}
