/*
 * Runs the same disburse-claim submission as the Submit button when Ctrl+S is pressed in the
 * dialog. The amount is checked before the doc number, and the first failing field gets a message,
 * focus and full selection. On success it sends a ClaimMessage for the first entry of claimItems
 * with the entered date, amount and doc number, then disposes the dialog. Its checks and message
 * fields match SubmitButtonListener2 line for line, so changes must be made in both.
 */
package com.as.headoffice;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.ClaimMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

final class SubmitKeyStrokeListener implements ActionListener {

    private DisburseClaimDialog dialog;


    SubmitKeyStrokeListener(DisburseClaimDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent e) {

        DisburseClaimDialog form = dialog;
        // An empty amount, or one of zero or below, stops here before the doc number is looked at.
        if (form.amountField.getText().length() == 0 || ValueFormatter.compare(ValueFormatter.parse(form.amountField.getText()), BigDecimal.ZERO) <= 0) {
            MessageDialogs.showMessage(form, "Enter Valid amount");
            form.amountField.requestFocus();
            form.amountField.selectAll();
        } else if (form.docNoField.getText().length() == 0 || ValueFormatter.compare(ValueFormatter.parse(form.docNoField.getText()), BigDecimal.ZERO) <= 0
                || ValueFormatter.parse(form.docNoField.getText()).stripTrailingZeros().scale() > 0) {
            // Reached for an empty, non-positive or fractional doc number. A value of 1200 passes,
            // because stripping its zeros gives scale -2.
            MessageDialogs.showMessage(form, "Enter Valid Doc No.");
            form.docNoField.requestFocus();
            form.docNoField.selectAll();
        } else {
            // The claim id comes from element 0 of the dialog's list, which must hold a
            // ClaimMessage there.
            ClaimMessage request = (ClaimMessage) form.claimItems.elementAt(0);

            long id = 0;
            if (request.getId() > 0) {
                id = request.getId();
            }

            ClaimMessage claim = new ClaimMessage();
            claim.setDisburseDate(ValueFormatter.toSqlDate(form.entryField.getDate()));
            // Parsed with ValueFormatter.parse, the same as the validation above.
            claim.setAmount(ValueFormatter.parse(form.amountField.getText()));
            // A decimal doc number such as "12.5" is rejected by the validation above.
            claim.setDocNo(ValueFormatter.parse(form.docNoField.getText()).longValue());
            claim.setClaimId(request.getId());
            claim.setMsg_key("Claim_Disburs");
            claim.setModuleName("HEADOFFICE");
            form.app.sendRequest(claim);
            // The dialog closes only on this branch; validation failures leave it open for
            // correction.
            form.dispose();
        }
    }
}
