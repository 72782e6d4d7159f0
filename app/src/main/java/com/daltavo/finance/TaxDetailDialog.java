package com.daltavo.finance;

import java.util.Vector;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ReplyRowsDialog;

/**
 * The detail lines of one tax or rate adjustment (TaxDiscountTable: a double click on a tax row
 * shows ClientDataCache.getTaxDetails(taxId)), in a report table of their rows.
 */
public final class TaxDetailDialog extends ReplyRowsDialog {

    private static TaxDetailDialog instance;

    private TaxDetailDialog() {
        super("Tax Detail");
    }

    public static TaxDetailDialog getInstance() {
        if (instance == null) {
            instance = new TaxDetailDialog();
        }
        return instance;
    }

    /** The detail lines to show. */
    public void setDetails(Vector details) {
        setRows(details);
    }

    /** Shows the dialog (key "Tax_Detail") in the middle of the screen. */
    public void open(String key) {
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }
}
