/*
 * Sorts LedgerEntry2 rows by their group text. While ascending is false the order is descending.
 * Two comparators are equal when their ascending flags match.
 */
package com.lanriza;

import java.util.Comparator;

final class StatementComparator implements Comparator {

	private boolean ascending = false;
	public StatementComparator(StatementPrinter owner,boolean ascending) {

	}

	public final int compare(Object objFirst, Object objSecond) {

		if(objFirst instanceof com.as.common.LedgerEntry2 && objSecond instanceof com.as.common.LedgerEntry2) {

			try {
				// A null group throws inside the try and is swallowed. Such a pair then compares
				// as 0, the same as any pair that is not two LedgerEntry2 objects.
				String firstValue = ((com.as.common.LedgerEntry2)objFirst).getGroup();
				String secondValue = ((com.as.common.LedgerEntry2)objSecond).getGroup();
				int lastResult = firstValue.compareTo(secondValue);
				// With ascending false the sign flips. For example, "Balance" against "Invoices"
				// gives a negative compareTo, which is returned as positive, so "Invoices" sorts
				// first.
				lastResult     = ascending?lastResult:-lastResult;
				return lastResult;
			}
			catch(Exception ex) {}
		}

		return 0;
	}

	public final boolean equals(Object objCompare) {

		if(objCompare instanceof StatementComparator) 
		{
			StatementComparator     theCompare = (StatementComparator)objCompare;
			if(theCompare.ascending == ascending)
				return true;
		}

		return false;
	}
}
