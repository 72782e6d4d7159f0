package com.as.client.asui.common;

import com.as.common.Message;
import javax.swing.JDialog;

/**
 * The import dialog of barcode / sale detail rows: 004 ResponseDispatcher hands it the
 * GET_SALE_DETAIL_FOR_BARCODE reply (setResponse), commonUI.ActionDialogController refreshes it after
 * replacing item/type/style codes of its rows.
 */
public final class BarcodeImportDialog extends JDialog {

    private static BarcodeImportDialog instance;

    private Message response;

    private BarcodeImportDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Import", false);
    }

    public static synchronized BarcodeImportDialog getInstance(DialogParent owner) {
        if (instance == null) {
            instance = new BarcodeImportDialog();
        }
        return instance;
    }

    public void setResponse(Message response) {
        this.response = response;
        refresh();
    }

    public Message getResponse() {
        return response;
    }

    public void refresh() {
        getContentPane().repaint();
    }
}
