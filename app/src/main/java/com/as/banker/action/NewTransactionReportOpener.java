/*
 * Runnable that opens the shared ReportDialogController with the PRINCIPAL key, the same
 * controller the document, drop box and interest openers use.
 */
package com.as.banker.action;

import com.as.banker.ReportDialogController;

final class NewTransactionReportOpener implements Runnable{
	
	NewTransactionReportOpener(NewTransactionReportAction newTransactionReportAction) {
		
	}
	

	@Override
	public final void run() {
		ReportDialogController reportDialogController= ReportDialogController.getInstance();
    	reportDialogController.open("PRINCIPAL");
	}
}
