package com.daltavo.finance;

import com.as.common.DataRecord;

import java.util.Comparator;

/**
 * The order of the cash and bank book's rows (DataRecord): by date, then by voucher number;
 * ascending when the flag is set, else descending.
 */
final class CashBookEntryComparator implements Comparator<Object> {

    private final boolean ascending;

    CashBookEntryComparator(Object report, boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Object o1, Object o2) {
        DataRecord a = (DataRecord) o1;
        DataRecord b = (DataRecord) o2;
        int c;
        if (a.getDate() == null || b.getDate() == null) {
            c = a.getDate() == null ? (b.getDate() == null ? 0 : -1) : 1;
        } else {
            c = a.getDate().compareTo(b.getDate());
        }
        if (c == 0) {
            c = Integer.compare(a.getVoucherNo(), b.getVoucherNo());
        }
        return ascending ? c : -c;
    }
}
