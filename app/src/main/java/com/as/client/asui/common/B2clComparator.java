package com.as.client.asui.common;

/** Order of the GSTR-1 b2cl CSV rows: by voucher date, then voucher number (as B2bComparator). */
final class B2clComparator extends B2bComparator {

    B2clComparator(Gstr1Exporter exporter) {
        super(exporter);
    }
}
