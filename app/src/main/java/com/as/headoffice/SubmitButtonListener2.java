/*
 * Checks the disburse-claim form when Submit is pressed. If the amount and doc number pass, it
 * builds a ClaimMessage for the first claim in the dialog's list, sends it through the app and
 * disposes the dialog. The amount is checked before the doc number, and only the first failing
 * field gets a message, focus and full selection, so typing replaces its text.
 */
package com.as.headoffice;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.ClaimMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

final class SubmitButtonListener2 implements ActionListener {

    private DisburseClaimDialog dialog;


    SubmitButtonListener2(DisburseClaimDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent e) {

        DisburseClaimDialog form = dialog;
        // The amount must be non-empty and parse to a value above zero; 0 or a negative entry is
        // rejected.
        if (form.amountField.getText().length() == 0 || ValueFormatter.compare(ValueFormatter.parse(form.amountField.getText()), BigDecimal.ZERO) <= 0) {
            MessageDialogs.showMessage(form, "Enter Valid amount");
            form.amountField.requestFocus();
            form.amountField.selectAll();
        } else if (form.docNoField.getText().length() == 0 || ValueFormatter.compare(ValueFormatter.parse(form.docNoField.getText()), BigDecimal.ZERO) <= 0
                || ValueFormatter.parse(form.docNoField.getText()).stripTrailingZeros().scale() > 0) {
            // Reached for a doc number that is empty, not above zero, or fractional after trailing
            // zeros are stripped. For example, 12.00 becomes 12 with scale 0 and passes, while
            // 12.5 keeps scale 1 and fails.
            MessageDialogs.showMessage(form, "Enter Valid Doc No.");
            form.docNoField.requestFocus();
            form.docNoField.selectAll();
        } else {
            // The first claim item supplies the claim id; an empty claimItems makes elementAt
            // throw ArrayIndexOutOfBoundsException.
            ClaimMessage request = (ClaimMessage) form.claimItems.elementAt(0);

            long id = 0;
            if (request.getId() > 0) {
                id = request.getId();
            }

            ClaimMessage claim = new ClaimMessage();
            claim.setDisburseDate(ValueFormatter.toSqlDate(form.entryField.getDate()));
            // Amount and doc number are read with the same parser that validated them.
            claim.setAmount(ValueFormatter.parse(form.amountField.getText()));
            // longValue drops no fractional part here, because the check above lets only whole
            // numbers through.
            claim.setDocNo(ValueFormatter.parse(form.docNoField.getText()).longValue());
            claim.setClaimId(request.getId());
            // The message key and module name are the same fixed strings for every disbursement
            // sent.
            claim.setMsg_key("Claim_Disburs");
            claim.setModuleName("HEADOFFICE");
            form.app.sendRequest(claim);
            // The dialog is disposed only after sending; a failed validation leaves it open.
            form.dispose();
        }
    }
}
