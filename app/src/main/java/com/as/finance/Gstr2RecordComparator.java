package com.as.finance;

import com.as.common.Gstr2InvoiceRecord;

import java.util.Comparator;

/**
 * Orders the GSTR-2 rows (Gstr2ReportController) so the table order is repeatable, as
 * Gstr1RowComparator orders the GSTR-1 rows: by invoice date, then invoice number, then the tax
 * rate id. Rows without a date come first.
 */
final class Gstr2RecordComparator implements Comparator {

    /** The report is not kept. */
    Gstr2RecordComparator(Gstr2ReportController report) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Gstr2InvoiceRecord r1 = (Gstr2InvoiceRecord) o1;
        Gstr2InvoiceRecord r2 = (Gstr2InvoiceRecord) o2;
        if (r1.getInvoiceDate() == null || r2.getInvoiceDate() == null) {
            if (r1.getInvoiceDate() != r2.getInvoiceDate()) {
                return r1.getInvoiceDate() == null ? -1 : 1;
            }
        } else {
            int c = r1.getInvoiceDate().compareTo(r2.getInvoiceDate());
            if (c != 0) {
                return c;
            }
        }
        String n1 = r1.getInvoiceNumber() == null ? "" : r1.getInvoiceNumber();
        String n2 = r2.getInvoiceNumber() == null ? "" : r2.getInvoiceNumber();
        int c = n1.compareTo(n2);
        if (c != 0) {
            return c;
        }
        return Integer.compare(r1.getRateId(), r2.getRateId());
    }
}
