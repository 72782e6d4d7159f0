package com.as.client.asui.commonUI;

import com.as.client.asui.common.ReplyRowsDialog;

import java.util.Vector;

/**
 * The barcode preview: the finance context hands it the barcode rows (ItemRecord rows of type "P")
 * built from the items of an I_BARCODE_PREV reply. WindowRegistry.getBarcodePreview holds it.
 */
public final class BarcodePreviewDialog extends ReplyRowsDialog {

    private static final long serialVersionUID = 1L;

    public BarcodePreviewDialog() {
        super("Barcode Preview");
    }

    /** Shows the barcode rows and brings the preview up. */
    public void showItems(Vector items) {
        setRows(items);
        setVisible(true);
    }
}
