/*
 * Runnable that opens the shared ReportDialogController with the INTEREST key; nothing from the
 * creating action is stored.
 */
package com.as.banker.action;

import com.as.banker.ReportDialogController;

final class InterestReportOpener implements Runnable{
	
	InterestReportOpener(InterestReportAction interestReportAction) {
		
	}
	

	@Override
	public final void run() {
		ReportDialogController reportDialogController= ReportDialogController.getInstance();
    	reportDialogController.open("INTEREST");
 
	}
}
