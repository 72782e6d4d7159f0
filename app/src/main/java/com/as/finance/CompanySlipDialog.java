package com.as.finance;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReplyRowsDialog;
import com.as.common.messages.DetailRequest;

/**
 * A company slip (the finance context's "COMPSL" detail reply): its records in a report table.
 * The context opens a new dialog for each slip, so earlier slips stay open.
 */
public final class CompanySlipDialog extends ReplyRowsDialog {

    /** The dialog of a slip the finance context received. */
    public CompanySlipDialog(AppContext context) {
        super("Company Slip");
    }

    /** Shows the slip's records in the middle of the screen. */
    public void loadSlip(DetailRequest slip) {
        setRows(slip.getRecords());
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }
}
