/*
 * Orders ledger accounts by name, for sorting. Any pair where either object is not a
 * LedgerAccount, or where the name comparison throws, returns 0 and so counts as equal.
 */
package com.lanriza;

import com.as.common.messages.LedgerAccount;

import java.util.Comparator;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class NameComparator implements Comparator {
	private boolean descending = false;

	public NameComparator(AccountBalancesReport report, boolean desc) {
	}

	public int compare(Object obj1, Object obj2) {
		if (obj1 instanceof LedgerAccount) {
			if (obj2 instanceof LedgerAccount) {
				try {
					int i = ((LedgerAccount) obj1).getName().compareTo(
							((LedgerAccount) obj2).getName());
					// The descending flag is never set by the constructor, so it stays false.
					if (descending) {
						i = -i;
					}
					return i;
				} catch (Exception exc) {
					return 0;
				}
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}

	public boolean equals(Object obj) {
		if (obj instanceof NameComparator) {
			NameComparator comp = (NameComparator) obj;
			// Equality depends only on the descending flag, so any two instances compare equal.
			return (comp.descending == descending);
		} else {
			return false;
		}
	}
}
