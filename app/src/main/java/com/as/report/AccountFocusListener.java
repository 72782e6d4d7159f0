/*
 * When the account field loses focus, fills the recipient and PDF password from the customer
 * record that matches the account text.
 */
package com.as.report;

import com.as.common.messages.CustomerRecord;
import com.as.common.utils.AppSettings;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AccountFocusListener extends FocusAdapter {

    private MailReportDialog dialog;

    AccountFocusListener(MailReportDialog dialog) {
        this.dialog = dialog;
    }   

    @Override
    public final void focusLost(FocusEvent evt) {

        // The password field is reset first, so it stays editable and empty for an unknown account
        // or one without a stored password. Only a stored password locks it.
        dialog.passwordField.setEditable(true);
        dialog.passwordField.setText("");        
        CustomerRecord customerRecord = AppSettings.findCustomer(dialog.accountField.getText());

        if (customerRecord != null) {
            dialog.recipientField.setText(AppSettings.findCustomerEmail(dialog.accountField.getText()));
            if (customerRecord.getPdfPassword() != null && !customerRecord.getPdfPassword().isEmpty()) {
                dialog.passwordField.setEditable(false);
                dialog.passwordField.setText(customerRecord.getPdfPassword());
            }
        }
    }
}
