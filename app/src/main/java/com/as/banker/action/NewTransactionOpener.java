/*
 * Runnable that takes the assign dialog from the BankerHandler windows, sets New_Transaction mode
 * and a title, centers it on screen by its current size and shows it. The constructor drops its
 * action argument, so each run relies only on the singleton.
 */
package com.as.banker.action;

import com.as.banker.BankerHandler;
import com.as.banker.NewTransactionDialog;
import com.as.client.asui.common.ClientUtils;

final class NewTransactionOpener implements Runnable{
	
	NewTransactionOpener(NewTransactionAction newTransactionAction) {
		
	}
	

	@Override
	public final void run() {
		BankerHandler bankerHandler = BankerHandler.getInstance();
		NewTransactionDialog newTransactionDialog = bankerHandler
				.getWindows().getAssignDialog(true);
		newTransactionDialog.setMode("New_Transaction");
		newTransactionDialog.setTitle("New Transaction: www.ledgerapp.example");
		newTransactionDialog.setLocation(ClientUtils
				.centerInScreen(newTransactionDialog.getSize()));
		newTransactionDialog.setVisible(true);
		
		
	}
}
