/*
 * Checks the recovery form in ListDialog and, if every check passes, sends a TransactionMessage
 * with request type RECOVERY_DETAIL through the dialog's controller. The checks run in a fixed
 * order: boy name (only when the add button fired), cheque number, date, account lookup, boy
 * lookup, then the amount's presence and sign. The first failure shows a message and stops. After
 * a send, the form fields are reset for the next entry.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.WorkerMessage;
import com.as.common.messages.TransactionMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

final class AddRecoveryListener implements ActionListener {

    private ListDialog dialog;

    AddRecoveryListener(ListDialog instance) {
        this.dialog = instance;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ListDialog locDialog = dialog;
        TransactionMessage recovery = new TransactionMessage();
        // The boy-name presence check applies only when the add button is the source; any other
        // source goes straight to the cheque check.
        if (e.getSource() == locDialog.addButton) {
            if (locDialog.boyNameField.getValue().length() == 0) {
                MessageDialogs.showMessage(locDialog, "Please select Boy Name first");
                return;
            }
        }
        if (locDialog.chequeNoField.getText().length() == 0) {
            MessageDialogs.showMessage(locDialog,
                    "Cheque No. Can Not be Zero");

            return;

        }

        // An invalid date falls through silently, with no message and nothing sent.
        if (locDialog.formatter.isValidDate(locDialog.dateChooser.getDate())) {
            // Names typed in the lookup fields are resolved to records through the controller; a
            // null result means the name matches no record.
            LedgerAccount account = locDialog.controller.findByName(locDialog.accountField.getValue());
            if (account == null) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                        "Enter Valid Account Name.");
                locDialog.accountField.requestFocus();
                return;
            }
            WorkerMessage job = locDialog.controller.findLookupByName(locDialog.boyNameField.getValue());
            if (job == null) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                        "Enter Valid Boy Name.");
                locDialog.boyNameField.requestFocus();
                return;
            }
            if (locDialog.amountField.getText().length() == 0) {
                MessageDialogs.showMessage(locDialog, "Enter Valid amount");

                locDialog.amountField.requestFocus();
                locDialog.amountField.selectAll();
                return;
            }
            // Zero and negative amounts are both rejected, so "0.00" and "-5" each show the
            // message and select the field text.
            if(ValueFormatter.compare(ValueFormatter.parse(locDialog.amountField.getText()),BigDecimal.ZERO) <= 0){
                MessageDialogs.showMessage(locDialog, "Enter Valid amount");

                locDialog.amountField.requestFocus();
                locDialog.amountField.selectAll();
                return;
           
            }

            // Because only amounts above zero reach this point, abs() leaves the accepted value
            // unchanged.
            BigDecimal amount = locDialog.formatter.parse(locDialog.amountField.getText()).abs();
            recovery.setDate(locDialog.dateChooser.getDate());
            recovery.setUserId(account.getUserId());
            recovery.setChequeNo(locDialog.chequeNoField.getText());
            recovery.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
            recovery.setBoyId(job.getId());

            recovery.setRequestType("RECOVERY_DETAIL");

            locDialog.controller.send(recovery);
            ListDialog ld = locDialog;
            // The amount goes back to "0.00", the same default the dialog's constructor sets.
            locDialog.accountField.setValue("");
            ld.boyNameField.setValue("");
            ld.chequeNoField.setText("");
            ld.amountField.setText("0.00");

        }
    }
}
