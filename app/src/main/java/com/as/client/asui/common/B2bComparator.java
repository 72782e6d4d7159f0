package com.as.client.asui.common;

import com.as.common.InvoiceRecord;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Order of the GSTR-1 CSV rows (b2b, and the b2cl, cdnr and cdnur files through its subclasses):
 * by voucher date, then by voucher number read as a decimal, as the exporter's sheets are sorted.
 */
class B2bComparator implements Comparator<Object> {

    private final Gstr1Exporter exporter;

    B2bComparator(Gstr1Exporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public int compare(Object first, Object second) {
        InvoiceRecord o1 = (InvoiceRecord) first;
        InvoiceRecord o2 = (InvoiceRecord) second;
        if (o1.getVoucherDate().compareTo(o2.getVoucherDate()) != 0) {
            return o1.getVoucherDate().compareTo(o2.getVoucherDate());
        }
        BigDecimal i1 = ValueFormatter.parseDecimal(o1.getVoucherNo());
        BigDecimal i2 = ValueFormatter.parseDecimal(o2.getVoucherNo());
        return i1.compareTo(i2);
    }
}
