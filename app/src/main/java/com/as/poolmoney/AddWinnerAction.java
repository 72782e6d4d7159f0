/*
 * Adds one winner to AddWinnerDialog when its add button fires. It looks up the chosen contact by
 * name in ClientDataCache and requires an amount that is not zero. It then rejects a name that is
 * already listed. Otherwise it appends a new Winner to the dialog's winners vector, refreshes the
 * table and resets the amount field to 0.00.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Contact;
import com.as.common.messages.Winner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddWinnerAction implements ActionListener {

	private AddWinnerDialog dialog;
	
	AddWinnerAction(AddWinnerDialog addWinnerDialog) {
		dialog = addWinnerDialog;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		// A typed name with no entry in the contacts-by-name map yields null, so the add stops and
		// focus returns to the name field.
		Contact contact = (Contact) ClientDataCache.getInstance().getContactsByName()
				.get(dialog.pickupNameField.getSelectedName());
		if(contact == null){
			MessageDialogs.showMessage(dialog, "Specify Name of Pick up Person First");
			dialog.pickupNameField.requestFocus();
			return;
		}
		// An amount that parses to zero is refused, which includes the 0.00 the field is reset to
		// after each successful add.
		if(dialog.winnerFormatter.parseAmount(dialog.amountField.getText()).doubleValue() == 0){
			MessageDialogs.showMessage(dialog, "Please enter Amount First");
			dialog.amountField.requestFocus();
			return;
		}
		// Duplicates are found by name: each existing winner's contact id is resolved back to a
		// Contact, and its name is compared with the selected one, so a person can be listed at
		// most once.
		boolean found = dialog.winners.stream().anyMatch(winner -> ((Contact)ClientDataCache.getInstance().getContactsById().get(winner.getContactId()))
				.getName().equals(dialog.pickupNameField.getSelectedName()));
		if(!found){
			Winner winner = new Winner();
			winner.setContactId(((Contact)ClientDataCache.getInstance().getContactsByName().get(dialog.pickupNameField.getSelectedName()))
					.getId());
			
			winner.setAmount(dialog.winnerFormatter.parseAmount(dialog.amountField.getText())
					.toString());
			
			dialog.winners.add(winner);
			dialog.winnerTable.setRows(dialog.winners);
			
			dialog.amountField.setText("0.00");
		}else{
			MessageDialogs.showMessage(dialog, "Winner Name Already Added");
		}
	}
}
