package com.as.finance;

import java.util.Vector;

import com.as.client.asui.common.ReplyRowsDialog;

/**
 * The invoices of an invoice information reply to adjust (IT_ADJ for an account, PUR_GR_TPT and
 * PUR_STK_SWITCH for purchases): the finance context sets the action, the invoices it shows, the
 * reference (the reply's name, or its date for purchases), the account ids and the reply's details.
 * (Not the sale bill AdjustmentDialog of asui.common.)
 */
public class AdjustmentDialog extends ReplyRowsDialog {

    private static AdjustmentDialog instance;

    private String action;
    private String reference;
    private Vector accountIds;
    private Vector details;

    public static AdjustmentDialog getInstance() {
        if (instance == null) {
            instance = new AdjustmentDialog();
        }
        return instance;
    }

    private AdjustmentDialog() {
        super("Adjustment");
    }

    public void configureForAction(String action) {
        this.action = action;
        setTitle("Adjustment : " + action);
    }

    /** Shows the invoices. */
    public void setInvoices(Vector invoices) {
        setRows(invoices);
        setVisible(true);
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setAccountIds(Vector accountIds) {
        this.accountIds = accountIds;
    }

    public void setDetails(Vector details) {
        this.details = details;
    }
}
