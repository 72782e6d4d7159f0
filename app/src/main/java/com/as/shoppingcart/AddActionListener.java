/*
 * Handles the add button both for creating and for modifying a payment gateway. It checks the
 * mobile number, builds a PaymentGatewayMessage from the form, checks that the chosen account
 * exists and that MessageValidator finds no error, and then sends the message through the dialog's
 * handler. Each failed check shows a message and returns before anything is sent, so the form and
 * its mode stay as they were.
 */
package com.as.shoppingcart;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.RegexUtil;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.cart.PaymentGatewayMessage;
import com.as.common.utils.MessageValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

final class AddActionListener implements ActionListener {
    private PaymentGatewayDialog dialog;
    AddActionListener(final PaymentGatewayDialog window) {
		super();
		dialog = window;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
        PaymentGatewayDialog thisDialog = dialog ;
        
       
		// The mobile check runs first, against the company's mobile pattern from the client cache.
		// On failure the field gets focus and its text is selected for retyping, and no other
		// field is read.
		boolean isValid = RegexUtil.isValidMobile(thisDialog.mobileField.getText(), ClientDataCache.getInstance().getCompanyInfo().getMobilePattern());
		  if(!isValid){
              MessageDialogs.showMessage(thisDialog,"Mobile Number is not valid.");
              thisDialog.mobileField.requestFocus();
              thisDialog.mobileField.selectAll();
              return;
          }
		// The add button's text acts as the mode flag. The dialog's Modify menu item sets it to
		// "Modify" and fills selectedGateway. clearForm and a completed send set it back to "Add".
		PaymentGatewayMessage selectedRow;
                       // In Modify mode, the fields below are written into a copy of the row shown in
                       // the table; the table takes the new values from the server's reply.
                       if (thisDialog.addButton.getText().equals("Modify")) {
                           selectedRow = (PaymentGatewayMessage) ClientUtils.cloneEntry(thisDialog.selectedGateway);
                           selectedRow.setMsg_key("UPDATE_PAYMENT_GATEWAY");
                       } else {
                           selectedRow = new PaymentGatewayMessage();
                           selectedRow.setMsg_key("SET_PAYMENT_GATEWAY");
                       }
           // The account is found by its display name in the cache's name-to-account map. A name
           // missing from that map gives null, which stops the send before any form value is
           // copied.
           LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsByName().get(thisDialog.accountField.getSelectedValue());

           if (account == null) {
               MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select valid Account");
               thisDialog.accountField.textField.selectAll(); 
               thisDialog.accountField.textField.requestFocus();
               return;
           }

           selectedRow.setAccountId(account.getId());
           selectedRow.setDescription(thisDialog.descField.getText());
           selectedRow.setKey(thisDialog.keyField.getText());
           // every gateway type is sent with type code 1
           ClientUtils.getInstance();
           String gatewayType = thisDialog.typeCombo.getSelectedValue();
           if (gatewayType != null && !gatewayType.isEmpty()) {
               gatewayType.trim().equals("Paytm");
           }
           selectedRow.setGatewayType(1);
           selectedRow.setQrCode(thisDialog.qrCodeField.getText());
           selectedRow.setMobileNumber(thisDialog.mobileField.getText());
           selectedRow.setUrl(thisDialog.urlField.getText());
           // Validation runs only after every field is set, so it sees the complete message. Only
           // the first error is shown, and the form keeps its values.
           ArrayList<String> errors = MessageValidator.validate(selectedRow);
           if(!errors.isEmpty()){
        	   MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),errors.get(0));
        	   return;
           }
           
           selectedRow.setModuleName("CART");
           thisDialog.service.sendMessage(selectedRow);
           // The button stays disabled until setAddEnabled or setControlsEnabled is called with
           // true, which blocks a repeat send. Setting the text back to Add means the next click
           // creates a new gateway unless Modify is picked again.
           thisDialog.setAddEnabled(false);
           thisDialog.addButton.setText("Add");
    }
    
}
