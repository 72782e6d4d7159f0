package com.daltavo.finance;

import com.as.finance.ItemActionDialog;

import java.util.Vector;

/**
 * The item type-style list's "Modify Barcode" (004 ItemTypeStyleTableModel: getInstance,
 * setupDialog("Modify_Barcode_Type_Style"), setSelectedItems(rows)): the item list's barcode change
 * (ItemActionDialog "Modify_ITEM_Barcode") for one item variant, so the one dialog serves both;
 * setupDialog = setAction, setSelectedItems = setData.
 */
final class BarcodeTypeStyleController {

    private static BarcodeTypeStyleController instance;
    private final ItemActionDialog dialog;

    private BarcodeTypeStyleController(ItemActionDialog dialog) {
        this.dialog = dialog;
    }

    static BarcodeTypeStyleController getInstance() {
        ItemActionDialog current = ItemActionDialog.getInstance();
        if (instance == null || instance.dialog != current) {
            instance = new BarcodeTypeStyleController(current);
        }
        return instance;
    }

    /** = ItemActionDialog.setAction. */
    void setupDialog(String mode) {
        dialog.setAction(mode);
    }

    /** = ItemActionDialog.setData (the selected AccountEntry rows: item, type and style). */
    void setSelectedItems(Vector rows) {
        dialog.setData(rows);
    }
}
