/*
 * Lists the variable fee records of a fee display in a table and, on Save, sends the table's rows
 * as the charges of a fee generation request.
 */
package com.as.client.institute;

import com.as.common.messages.FeeDisplayMessage;
import com.as.common.messages.FeeGenerationMessage;

/** The variable fees of a fee display (VAR_FEE); Save sends them to be generated. */
public final class VariableFeeDialog extends InstituteTableDialog {

    public VariableFeeDialog(FeeDisplayMessage display) {
        super(InstituteHandler.getInstance(), "Variable Fees", new String[] { "S.No", "Name", "Charge", "Amount" }, new String[] { "name", "feeElementName", "amount" });
        setRows(display.getRecords());
    }

    @Override
    protected void save() {
        FeeGenerationMessage request = new FeeGenerationMessage();
        request.setCharges(rows);
        request.setModuleName("INS");
        // The dialog is disposed right after the request is sent, without waiting for a reply.
        handler.sendMessage(request, false);
        dispose();
    }
}
