package com.lanriza;

import java.util.Comparator;

/**
 * Orders strings in descending order; a null on either side counts as equal, so nulls do not keep
 * a stable place.
 */
final class ReverseStringComparator implements Comparator {

	ReverseStringComparator(AccountStatementPrinter2 printer) {
	}

	@Override
	public final int compare(Object o1, Object o2) {
		
		String string1 =(String)o1;

		String string2 =(String)o2;

		if (string1 != null && string2 != null) {
			
			// it is a little trick to just return a negative value of regular
			// String comparison between str1 and str2.. 
			return -(string1.compareTo(string2));

		}
		return 0;
	}

}
