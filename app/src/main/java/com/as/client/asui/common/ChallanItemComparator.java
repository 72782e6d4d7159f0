package com.as.client.asui.common;

import com.as.common.SaleItem;
import java.util.Comparator;

/**
 * Print order of SalePrinter's challan rows by their printed item label; the blank
 * padding rows (no label) go last when blanksLast is set.
 */
final class ChallanItemComparator implements Comparator {

	private SalePrinter owner;
	private boolean blanksLast;

	ChallanItemComparator(SalePrinter printer, boolean blanksLast) {
		owner = printer;
		this.blanksLast = blanksLast;
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		String a = ((SaleItem) arg0).getBatchKey();
		String b = ((SaleItem) arg1).getBatchKey();
		if (a == null || b == null)
			return a == b ? 0 : ((a == null) == blanksLast ? 1 : -1);
		return a.compareToIgnoreCase(b);
	}
}
