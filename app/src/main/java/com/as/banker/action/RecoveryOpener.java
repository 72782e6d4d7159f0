/*
 * Runnable that takes the list dialog from the BankerHandler windows, titles it, centers it on
 * screen by its current size and shows it; unlike the cheque and transaction openers it sets no
 * mode.
 */
package com.as.banker.action;

import com.as.banker.BankerHandler;
import com.as.banker.ListDialog;
import com.as.client.asui.common.ClientUtils;

final class RecoveryOpener implements Runnable{
	
	RecoveryOpener(RecoveryAction recoveryAction) {
		
	}
	

	@Override
	public final void run() {
		BankerHandler bankerHandler = BankerHandler.getInstance();
		ListDialog listDialog = bankerHandler
				.getWindows().getListDialog(true);
		listDialog.setTitle("Recovery: www.ledgerapp.example");
		listDialog.setLocation(ClientUtils
				.centerInScreen(listDialog.getSize()));
		listDialog.setVisible(true);
		
		
	}
}
