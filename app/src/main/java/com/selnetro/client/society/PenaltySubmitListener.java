/*
 * Submit-button handler for the penalty dialog, matching the Ctrl+S action except that it does not
 * move focus first. Once both fields pass the empty checks, it filters the controller's pending
 * bills. It then sends one BillRequest shaped by the chosen penalty type through the client data
 * cache and disposes the dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.BillRequest;
import com.as.common.messages.ChargeItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Vector;

final class PenaltySubmitListener implements ActionListener{
	
	private GeneratePenaltyDialog dialog;

	PenaltySubmitListener(final GeneratePenaltyDialog dialog){
		this.dialog = dialog;
	}

	/** {@inheritDoc} */
	@Override
	public final void actionPerformed(final ActionEvent ae){

		// Validate data for empty field and if empty return as it is

		if (dialog.penaltyList.getSelectedText().trim().length() == 0) {
			// A failed check shows a message and refocuses the empty field, leaving the dialog
			// open.
			MessageDialogs.showMessage(dialog, "Please Select Panalty");
			dialog.penaltyList.requestFocus();
			return;
		}

		if (dialog.chargeField.getText().trim().length() == 0) {
			MessageDialogs.showMessage(dialog, "Please Enter a Charge");
			dialog.chargeField.requestFocus();
			return;
		}

		Vector<ChargeItem> pendingBills = new Vector<ChargeItem>();

		// A bill is kept only when it is non-null, owes more than zero and is not cancelled.
		for (int index = 0; index < dialog.controller.getPendingBills().size(); index++) {

			ChargeItem ci = (ChargeItem) dialog.controller.getPendingBills().elementAt(index);

			if (ci != null
					&& ValueFormatter.compare(ci.getDueAmount(), BigDecimal.ZERO) > 0 && !ci.isCancelled()) {
				pendingBills.add(ci);
			}
		}

		if (dialog.penaltyList.getSelectedText().equalsIgnoreCase("closing Balance") ||  dialog.penaltyList.getSelectedText().equalsIgnoreCase("Amount Due")) {

			// Closing Balance and Amount Due need at least one filtered bill; with none, nothing
			// is sent, but the dialog still closes below.
			if (!pendingBills.isEmpty()) {

				BillRequest request = new BillRequest();

				
				
				request.setDescription(dialog.penaltyList.getSelectedText());//set the selected penalty type
				
				request.setAmount(ValueFormatter.parse(dialog.chargeField.getText()));//set the charge value

				
				
				// The charge text is parsed with ValueFormatter into the amount. The amount type
				// travels in oldName and as duplicateRequest, which is true only for "Amt".
				request.setOldName(dialog.amountTypeCombo.getSelectedItem().toString());
				

				
				if (dialog.amountTypeCombo.getSelectedItem().toString().equalsIgnoreCase("Amt")) {
					request.setDuplicateRequest(true);
					
				}
				else{

					request.setDuplicateRequest(false);
				}


				request.setItems(pendingBills);//set the vector pending bill

				request.setModuleName("FIN");
		    
				request.setAction("Generate_Penalty__Unpaid_Bills");// action name

				int code= 5001;
				
				ClientDataCache.getInstance().sendRequest(request);

			}
			
		}
		else if (dialog.penaltyList.getSelectedText().equalsIgnoreCase("Unpaid Bills")) {


			// Unpaid Bills always sends, even with an empty bill list, under module SOC and
			// without oldName.
			BillRequest request = new BillRequest();

			request.setDescription(dialog.penaltyList.getSelectedText());//set the selected penalty type
			
			request.setAmount(ValueFormatter.parse(dialog.chargeField.getText()));//set the charge value

			if (dialog.amountTypeCombo.getSelectedItem().toString().equalsIgnoreCase("Amt")) {

				request.setDuplicateRequest(true);
				
			}
			else{

				request.setDuplicateRequest(false);
			}


			request.setModuleName("SOC");
			
			
			request.setItems(pendingBills);//set the vector pending bill

			request.setAction("Generate_Penalty");
			ClientDataCache.getInstance().sendRequest(request);
			
		}
		// Runs for every selection that passed validation, including one that matches neither
		// branch.
		dialog.dispose();// close the dialog      
	}


}
