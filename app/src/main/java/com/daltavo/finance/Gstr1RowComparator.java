package com.daltavo.finance;

import com.as.common.SaleBillDetail;

import java.util.Comparator;

/**
 * Orders the GSTR-1 rows (Gstr1ReportModel) so the table order is repeatable: by invoice date,
 * then the invoice number shown (the row's fail message), then the tax rate id. Rows without a
 * date come first.
 */
final class Gstr1RowComparator implements Comparator {

    /** The report is not kept. */
    Gstr1RowComparator(Gstr1ReportModel report) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        SaleBillDetail r1 = (SaleBillDetail) o1;
        SaleBillDetail r2 = (SaleBillDetail) o2;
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
        String n1 = r1.getFailMessage() == null ? "" : r1.getFailMessage();
        String n2 = r2.getFailMessage() == null ? "" : r2.getFailMessage();
        int c = n1.compareTo(n2);
        if (c != 0) {
            return c;
        }
        return Integer.compare(r1.getRateId(), r2.getRateId());
    }
}
