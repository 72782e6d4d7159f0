package com.as.banker.action;

import com.as.banker.BankerHandler;
import com.as.banker.ListDialog;
import com.as.client.asui.common.PeriodCalculator;

/**
 * Runs on the Swing event thread, opens the list dialog and shows it, with no mode set.
 */
final class RecoveryOpener implements Runnable{
	
	RecoveryOpener(RecoveryAction recoveryAction) {
		
	}
	

	@Override
	public final void run() {
		BankerHandler bankerHandler = BankerHandler.getInstance();
		ListDialog listDialog = bankerHandler
				.getWindows().openListDialog(true);
		listDialog.setTitle("Recovery: www.ledgerapp.example");
		// Placement depends on the dialog's size, so it is computed after the size is known.
		listDialog.setLocation(PeriodCalculator
				.calculateLocation(listDialog.getSize()));
		listDialog.setVisible(true);
		
		
	}
}
