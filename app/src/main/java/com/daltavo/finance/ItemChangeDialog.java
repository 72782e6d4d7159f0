package com.daltavo.finance;

import java.util.Vector;

/**
 * The item value change window as 004 GroupTaxRelationDialog opens it for the chosen item's MRP
 * ("ITranChange"): BulkModifyController's singleton dialog, under the names this caller uses
 * (setItems = setSelectedItems, configure = setupDialog).
 */
final class ItemChangeDialog {

    private static final ItemChangeDialog instance = new ItemChangeDialog();

    private ItemChangeDialog() {
    }

    static ItemChangeDialog getInstance() {
        return instance;
    }

    /** The items whose value is changed. */
    void setItems(Vector items) {
        BulkModifyController.getInstance().setSelectedItems(items);
    }

    /** Sets the dialog up for the change (e.g. "ITranChange", the item's tran rate and MRP). */
    void configure(String modifyType) {
        BulkModifyController.getInstance().setupDialog(modifyType);
    }
}
