/*
 * Edits generated fees: setResponse keeps the server's reply and shows its data rows, and save
 * sends the rows back as charges with the reply's academic year.
 */
package com.as.client.institute;

import com.as.common.messages.FeeGenerationMessage;
import com.as.common.messages.FeeMonthMessage;

/** The generated fees to modify (MODIFY_FEES reply); Save sends them back as a MODIFY_FEES operation. */
public final class FeeModifyDialog extends InstituteTableDialog {

    private FeeMonthMessage response;

    public FeeModifyDialog(InstituteHandler handler) {
        super(handler, "Modify Fees", new String[] { "S.No", "Name", "Charge", "Month", "Amount" }, new String[] { "name", "feeElementName", "month", "amount" });
    }

    /**
     * Must precede save, which reads the academic year from this reply.
     */
    public final void setResponse(FeeMonthMessage response) {
        this.response = response;
        setRows(response.getData());
    }

    @Override
    protected void save() {
        FeeGenerationMessage request = new FeeGenerationMessage();
        request.setOperation("MODIFY_FEES");
        // The table's own row vector is passed as the charges, with whatever edits the table
        // holds.
        request.setCharges(rows);
        request.setAcademicYearId(String.valueOf(response.getAcademicYearId()));
        request.setModuleName("INS");
        handler.sendMessage(request, false);
    }
}
