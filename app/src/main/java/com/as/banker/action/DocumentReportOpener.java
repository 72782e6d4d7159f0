/*
 * Runnable that asks the shared ReportDialogController to open with the CHEQUE key; the action
 * passed in is not kept.
 */
package com.as.banker.action;

import com.as.banker.ReportDialogController;

final class DocumentReportOpener implements Runnable{
	
	DocumentReportOpener(DocumentReportAction chequeReportAction) {
		
	}
	

	@Override
	public final void run() {
		ReportDialogController reportDialogController= ReportDialogController.getInstance();
    	reportDialogController.open("CHEQUE");
 
	}
}
