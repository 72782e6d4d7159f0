package com.as.client.asui.common;

/** Order of the GSTR-1 cdnr CSV rows: by voucher date, then voucher number (as B2bComparator). */
final class CdnrComparator extends B2bComparator {

    CdnrComparator(Gstr1Exporter exporter) {
        super(exporter);
    }
}
