package com.as.client.asui.commonUI;

import com.as.client.asui.common.ReplyRowsDialog;

/**
 * The transactions of a sale order (GET_SO_TRAN_DETAIL reply): the window registry holds one; the
 * finance reply dispatcher shows it and hands it the reply (setResponse).
 */
public final class OrderTranDetailDialog extends ReplyRowsDialog {

    public OrderTranDetailDialog(boolean modal) {
        super("Order Tran Detail");
        setModal(modal);
    }
}
