package com.daltavo.finance;

import com.as.client.asui.common.ReplyRowsDialog;
import com.as.common.Message;

/**
 * The adjustments of a sale invoice (GET_SALE_ADJ reply to the sale register's Modify Adjustments):
 * one window, shown with each reply; the key names what the window is open for (MOD_SALE_ADJ).
 */
public final class SaleAdjustmentDialog extends ReplyRowsDialog {

    private static SaleAdjustmentDialog instance;

    private String key;

    private SaleAdjustmentDialog() {
        super("Sale Adjustments");
    }

    public static synchronized SaleAdjustmentDialog getInstance() {
        if (instance == null) {
            instance = new SaleAdjustmentDialog();
        }
        return instance;
    }

    @Override
    public void setResponse(Message response) {
        super.setResponse(response);
        setVisible(true);
    }

    public void setKey(String key) {
        this.key = key;
        setTitle("Sale Adjustments" + (MOD_KEY.equals(key) ? " : Modify" : ""));
    }

    private static final String MOD_KEY = "MOD_SALE_ADJ";
}
