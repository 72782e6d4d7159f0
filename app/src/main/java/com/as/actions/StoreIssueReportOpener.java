/*
 * Runnable that configures the shared report dialog controller with the report key "HSIR" on the
 * event thread.
 */
package com.as.actions;

import com.restaurant.ReportDialogController;

final class StoreIssueReportOpener implements Runnable {

    StoreIssueReportOpener(StoreIssueReportAction ac) {
    }

    @Override
    public void run() {
        ReportDialogController diag = ReportDialogController.getInstance();
        diag.configure("HSIR");
    }
}
