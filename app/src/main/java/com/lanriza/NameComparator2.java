/*
 * Orders InvoiceLine objects by name using String.compareTo, which is case-sensitive; the
 * AdjustmentStatementPrinter argument is not kept.
 */
package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

final class NameComparator2 implements Comparator {

    NameComparator2(AdjustmentStatementPrinter parent) {
    }

    @Override
    public final int compare(Object a, Object b) {
        String firstName = ((InvoiceLine) a).getName();
        String secondName = ((InvoiceLine) b).getName();
        return firstName.compareTo(secondName);
    }
}
