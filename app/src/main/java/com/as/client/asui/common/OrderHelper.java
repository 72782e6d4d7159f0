package com.as.client.asui.common;

/**
 * Refreshes the window of the barcode lines after their barcode was changed
 * (commonUI.ActionDialogController "changeBarcodeAction"): the lines are shown in BarcodeImportDialog.
 */
public final class OrderHelper {

    private static OrderHelper instance;

    private OrderHelper() {
    }

    public static synchronized OrderHelper getInstance() {
        if (instance == null) {
            instance = new OrderHelper();
        }
        return instance;
    }

    public void refresh() {
        BarcodeImportDialog.getInstance(null).refresh();
    }
}
