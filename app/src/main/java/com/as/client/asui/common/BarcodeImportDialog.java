package com.as.client.asui.common;

import com.as.common.Message;

/**
 * The import dialog of barcode / sale detail rows: 004 ResponseDispatcher hands it the
 * GET_SALE_DETAIL_FOR_BARCODE reply (setResponse), commonUI.ActionDialogController refreshes it after
 * replacing item/type/style codes of its rows. It shows the rows of each reply.
 */
public final class BarcodeImportDialog extends ReplyRowsDialog {

    private static BarcodeImportDialog instance;

    private BarcodeImportDialog() {
        super("Import");
    }

    public static synchronized BarcodeImportDialog getInstance(DialogParent owner) {
        if (instance == null) {
            instance = new BarcodeImportDialog();
        }
        return instance;
    }

    @Override
    public void setResponse(Message response) {
        super.setResponse(response);
        setVisible(true);
    }

    public void refresh() {
        host.refresh();
    }
}
