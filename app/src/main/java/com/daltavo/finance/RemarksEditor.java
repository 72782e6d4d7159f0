package com.daltavo.finance;

import java.util.Vector;

/**
 * The remarks change window as AccountStatement opens it for its vouchers ("ChangeVoucRemarks"):
 * BulkModifyController's singleton dialog.
 */
final class RemarksEditor {

    private static final RemarksEditor instance = new RemarksEditor();

    private RemarksEditor() {
    }

    /** Opens the dialog (BulkModifyController.getInstance shows it). */
    static RemarksEditor getInstance() {
        BulkModifyController.getInstance();
        return instance;
    }

    /** The voucher rows whose remarks are changed. */
    void setSelectedItems(Vector rows) {
        BulkModifyController.getInstance().setSelectedItems(rows);
    }

    /** Sets the dialog up for the change (e.g. "ChangeVoucRemarks"). */
    void setupDialog(String modifyType) {
        BulkModifyController.getInstance().setupDialog(modifyType);
    }
}
