/*
 * Edits the late fee amount in a text field above the table. setFeeElement keeps the server's
 * element and shows its amount; save refuses an empty field, then sends a new FeeElementMessage
 * carrying the kept element's id and the parsed amount, marked for module INS.
 */
package com.as.client.institute;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.FeeElementMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** The late fee charge (GET_LATE_FEE_MASTER reply); Save sends it back as LATE_FEE_MASTER. */
public final class LateFeeMasterDialog extends InstituteTableDialog {

    private FeeElementMessage feeElement;
    private final JTextField amountField = new JTextField(10);

    public LateFeeMasterDialog(InstituteHandler handler) {
        super(handler, "Late Fee Master", new String[] { "S.No", "Charge" }, new String[] { "name" });
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Late fee amount"));
        entry.add(amountField);
        getContentPane().add(entry, BorderLayout.NORTH);
    }

    public final void setFeeElement(FeeElementMessage feeElement) {
        this.feeElement = feeElement;
        // A null amount leaves the field empty instead of showing the text null.
        amountField.setText(feeElement.getAmount() != null ? feeElement.getAmount().toPlainString() : "");
    }

    @Override
    protected void save() {
        // The text is trimmed before the check, so a field of spaces counts as empty and nothing
        // is sent.
        if (amountField.getText().trim().length() == 0) {
            MessageDialogs.showError(this, "Please enter the late fee amount");
            return;
        }
        FeeElementMessage request = new FeeElementMessage();
        request.setName("LATE_FEE_MASTER");
        // If setFeeElement was never called, the id goes out as 0.
        request.setId(feeElement != null ? feeElement.getId() : 0L);
        // The same trimmed text that passed the check is what gets parsed.
        request.setAmount(ValueFormatter.parseDecimal(amountField.getText().trim()));
        request.setModuleName("INS");
        handler.sendMessage(request, false);
    }
}
