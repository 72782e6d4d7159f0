package com.as.client.asui.common;

/** Order of the GSTR-1 cdnur CSV rows: by voucher date, then voucher number (as B2bComparator). */
final class CdnurComparator extends B2bComparator {

    CdnurComparator(Gstr1Exporter exporter) {
        super(exporter);
    }
}
