package com.daltavo.finance;

import com.as.common.TdsEntry;

import java.util.Comparator;

/**
 * The order of the account statement's rows (TdsEntry) before the running balance is worked
 * out (FinanceTotals.sortByComparator): by date, then by the row's sort key (getRows: the entry
 * type code of FinanceTotals.getSignCode, whose sign follows the account's nature; the opening
 * row's key 0 / -999999999 puts it ahead of the transactions of its date). A row without a date
 * goes first.
 */
final class SortComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        TdsEntry a = (TdsEntry) o1;
        TdsEntry b = (TdsEntry) o2;
        int c;
        if (a.getDate() == null || b.getDate() == null) {
            c = a.getDate() == null ? (b.getDate() == null ? 0 : -1) : 1;
        } else {
            c = a.getDate().compareTo(b.getDate());
        }
        if (c == 0) {
            c = Integer.compare(a.getRows(), b.getRows());
        }
        return c;
    }
}
