package com.lanriza;

import java.util.Vector;

/**
 * The ledger list prints of 004's group balance report (com.as.lanriza.LedgerReportPrinter): the
 * accounts it hands over, in the ledger account list of LedgerAccountListReport; layout 11 (every
 * account of the group, by group) in its group-wise form, the other layouts (2, 8, 9) in the plain
 * list.
 */
public final class LedgerReportPrinter {

    public final void print(Vector accounts, int layout) {
        new LedgerAccountListReport(accounts, layout == 11);
    }
}
