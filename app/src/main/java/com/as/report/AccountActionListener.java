/*
 * Fills the mail dialog's recipient and PDF password from the customer record found for the
 * account text when the user presses Enter in the account field.
 */
package com.as.report;

import com.as.common.messages.CustomerRecord;
import com.as.common.utils.AppSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AccountActionListener implements ActionListener {
    
    private MailReportDialog dialog;
    
    AccountActionListener(MailReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {

        // An unknown account changes nothing. A known account with no stored password unlocks the
        // password field and empties it, so the user can type a password for this mail.
        CustomerRecord customerRecord = AppSettings.findCustomer(dialog.accountField.getText());

        if (customerRecord != null) {
            dialog.recipientField.setText(AppSettings.findCustomer(dialog.accountField.getText()).getEmail());
            //Set the pdf password if available..
            if (customerRecord.getPdfPassword() != null && !customerRecord.getPdfPassword().isEmpty()) {
                dialog.passwordField.setEditable(false);
                dialog.passwordField.setText(customerRecord.getPdfPassword());
            } else {
                dialog.passwordField.setEditable(true);
                dialog.passwordField.setText("");

            }
        }
    }    
}
