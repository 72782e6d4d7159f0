/*
 * Runnable that takes the edit dialog from the BankerHandler windows, puts it in ENTER_DOCUMENTS
 * mode, titles it and shows it; it keeps nothing from the creating action.
 */
package com.as.banker.action;

import com.as.banker.BankerHandler;
import com.as.banker.ChequeEntryDialog;
import com.as.client.asui.common.ClientUtils;

final class ChequeCollectionOpener implements Runnable{
	
	ChequeCollectionOpener(ChequeCollectionAction chequeReportAction) {
		
	}
	

	@Override
	public final void run() {
		BankerHandler bankerHandler = BankerHandler.getInstance();
		ChequeEntryDialog chequeReportDialog = bankerHandler
				.getWindows().getEditDialog(true);
		chequeReportDialog.setMode("ENTER_DOCUMENTS");
		chequeReportDialog
				.setTitle("Cheque Collection: www.ledgerapp.example");
		// Centering uses the dialog's current size, so it has to come after anything that resizes
		// it.
		chequeReportDialog.setLocation(ClientUtils
				.centerInScreen(chequeReportDialog.getSize()));
		chequeReportDialog.setVisible(true);

	}
}
