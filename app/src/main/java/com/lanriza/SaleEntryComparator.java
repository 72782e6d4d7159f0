/*
 * Orders invoice lines by their reference for the sale statement report.
 */
package com.lanriza;

import com.as.common.InvoiceLine;

import java.util.Comparator;

final class SaleEntryComparator implements Comparator {

    private boolean ascending = true;

    // the direction argument is not applied; entries are always sorted ascending
    public SaleEntryComparator(SaleStatementReport report, boolean direction) {
    }

    public final int compare(Object o1, Object o2) {
        int result = 0;
        // Objects that are not InvoiceLine compare as equal to anything.
        if (!(o1 instanceof InvoiceLine) || !(o2 instanceof InvoiceLine)) {
            return result;
        }

        try {
            // Exceptions from the references, such as a null reference on the first line, yield 0,
            // so that pair counts as equal.
            result = ((InvoiceLine) o1).getReference().compareTo(((InvoiceLine) o2).getReference());
            if (!this.ascending) {
                result = -result;
            }
        } catch (Exception npe) {
            result = 0;
        }

        return result;
    }

    /**
     * Equality depends only on the direction flag.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof SaleEntryComparator) {
            return ((SaleEntryComparator) obj).ascending == this.ascending;
        } else {
            return false;
        }
    }

}
