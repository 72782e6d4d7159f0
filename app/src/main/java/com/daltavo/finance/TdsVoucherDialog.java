package com.daltavo.finance;

import com.as.client.asui.common.ReplyRowsDialog;

import java.util.Vector;

/**
 * The TDS deducted-and-generated vouchers of a ledger (TDS_Voucher_D_AND_G reply): one window that
 * shows the reply's rows under the ledger's name.
 */
public final class TdsVoucherDialog extends ReplyRowsDialog {

    private static TdsVoucherDialog instance;

    private Object option;
    private String mode;

    private TdsVoucherDialog() {
        super("TDS Vouchers");
    }

    public static synchronized TdsVoucherDialog getInstance() {
        if (instance == null) {
            instance = new TdsVoucherDialog();
        }
        return instance;
    }

    public void setData(Vector data) {
        setRows(data);
    }

    public void setLedgerName(String ledgerName) {
        setTitle("TDS Vouchers : " + (ledgerName == null ? "" : ledgerName));
    }

    public void setOption(Object option) {
        this.option = option;
    }

    /** The reply's command; the window is shown once its data, ledger and option are set. */
    public void setMode(String mode) {
        this.mode = mode;
        setVisible(true);
    }
}
