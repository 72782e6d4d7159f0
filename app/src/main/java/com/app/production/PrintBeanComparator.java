package com.app.production;

import com.as.common.PrintBean;

import java.util.Comparator;

/**
 * Orders the merged lines of a batch slip summary (BatchSlipPanel's "Date Wise Lot Consolidation")
 * by date, then lot no., then item name through the owning panel's formatter; lines without a date
 * come first.
 */
final class PrintBeanComparator implements Comparator {
    private BatchSlipPanel owner;

    PrintBeanComparator(BatchSlipPanel owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        PrintBean b1 = (PrintBean) o1;
        PrintBean b2 = (PrintBean) o2;
        if (b1.getDate() == null || b2.getDate() == null) {
            return b1.getDate() == null ? (b2.getDate() == null ? 0 : -1) : 1;
        }
        int c = b1.getDate().compareTo(b2.getDate());
        if (c != 0) {
            return c;
        }
        c = this.owner.formatter.compareStrings(text(b1.getLotNo()), text(b2.getLotNo()));
        if (c != 0) {
            return c;
        }
        return this.owner.formatter.compareStrings(b1.getItemName(), b2.getItemName());
    }

    private static String text(Object o) {
        return o == null ? "" : o.toString();
    }
}
