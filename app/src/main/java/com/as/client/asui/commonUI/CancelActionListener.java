/*
 * Cancel listener for either dialog: built with a CardSettlementDialog it calls that dialog's
 * cancel handler, otherwise BarCodeConfigDialog's confirmClose.
 */
package com.as.client.asui.commonUI;

final class CancelActionListener implements java.awt.event.ActionListener {
    private BarCodeConfigDialog diag;
    CancelActionListener(BarCodeConfigDialog dialog){
        diag = dialog;
    }
    private CardSettlementDialog cardDialog;

    /** The cancel button of CardSettlementDialog: its cancel (close after confirmation). */
    CancelActionListener(CardSettlementDialog dialog){
        cardDialog = dialog;
    }

    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        if (cardDialog != null) {
            cardDialog.cancelButtonActionPerformed(evt);
            return;
        }
        diag.confirmClose();
    }
}
