/*
 * Runnable that opens the shared ReportDialogController with the COLLECTION key; the action passed
 * in is ignored.
 */
package com.as.banker.action;

import com.as.banker.ReportDialogController;

final class DropBoxOpener implements Runnable{
	
	DropBoxOpener(DropBoxAction dropBoxAction) {
		
	}
	

	@Override
	public final void run() {
		ReportDialogController reportDialogController= ReportDialogController.getInstance();
    	reportDialogController.open("COLLECTION");
 
	}
}
