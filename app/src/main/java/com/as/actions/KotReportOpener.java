/*
 * Runnable that configures the shared report dialog controller with "KOTR", the same string
 * KOTReportAction.getName returns.
 */
package com.as.actions;

import com.restaurant.ReportDialogController;

final class KotReportOpener implements Runnable {

    KotReportOpener(KOTReportAction ac) {
    }

    @Override
    public void run() {
        ReportDialogController diag = ReportDialogController.getInstance();
        diag.configure("KOTR");
    }
}
