/*
 * Ctrl+S handler for the penalty dialog; it does what PenaltySubmitListener does, but first moves
 * focus to the Submit button. It checks that a penalty type and a charge are entered and filters
 * the controller's pending bills. It then builds a BillRequest shaped by the chosen type, sends it
 * through the client data cache and disposes the dialog.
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

final class PenaltySubmitKeyAction implements ActionListener{
	
	private GeneratePenaltyDialog dialog;

	PenaltySubmitKeyAction(final GeneratePenaltyDialog dialog){
		this.dialog = dialog;
	}

	/** {@inheritDoc} */
	@Override
	public final void actionPerformed(final ActionEvent ae){

	    dialog.submitButton.requestFocus();	// move focus to the Submit button before submitting

		// Validate data for empty field and if empty return as it is

		if (dialog.penaltyList.getSelectedText().trim().length() == 0) {
			// On either missing field it shows a message, focuses that field and returns with the
			// dialog still open.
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

		// Keeps only non-null bills that owe more than zero and are not cancelled; getPendingBills
		// is fetched again on every pass.
		for (int index = 0; index < dialog.controller.getPendingBills().size(); index++) {

			ChargeItem ci = (ChargeItem) dialog.controller.getPendingBills().elementAt(index);

			if (ci != null
					&& ValueFormatter.compare(ci.getDueAmount(), BigDecimal.ZERO) > 0 && !ci.isCancelled()) {
				pendingBills.add(ci);
			}
		}

	
		if (dialog.penaltyList.getSelectedText().equalsIgnoreCase("closing Balance") ||  dialog.penaltyList.getSelectedText().equalsIgnoreCase("Amount Due")) {
			
			
			
			// For Closing Balance and Amount Due a request goes out only if at least one bill
			// passed the filter; otherwise the dialog closes without sending.
			if (!pendingBills.isEmpty()) {

				BillRequest request = new BillRequest();

				request.setDescription(dialog.penaltyList.getSelectedText());//set the selected penalty type
			
				request.setAmount(ValueFormatter.parse(dialog.chargeField.getText()));//set the charge value

				// The amount type text ("Amt" or "%") is carried in oldName, and duplicateRequest
				// is true only for "Amt".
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

			// Unpaid Bills sends even when no bill passed the filter, under module SOC, and sets
			// no oldName.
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
		// Reached for any selection once validation passes, so a choice matching neither branch
		// still closes the dialog without a request.
		dialog.dispose();// close the dialog      

	}
}
