package com.daltavo.finance;

import java.util.Vector;

/**
 * The cheque number / receipt number change AccountStatement starts for a receipt or payment row
 * ("MODIFY_CHEQUE_NO", "MODIFY_RECEIPT_NO"). Its form and the request it sends are not in the
 * program; it holds only what the statement calls on it.
 */
final class VoucherFieldEditor {

    private static final VoucherFieldEditor instance = new VoucherFieldEditor();

    private String mode;
    private Vector rows = new Vector();

    private VoucherFieldEditor() {
    }

    static VoucherFieldEditor getInstance() {
        return instance;
    }

    /** The field changed: "MODIFY_CHEQUE_NO" or "MODIFY_RECEIPT_NO". */
    void setMode(String mode) {
        this.mode = mode;
    }

    /** The voucher rows (TdsEntry) changed. */
    void setRows(Vector rows) {
        this.rows = rows == null ? new Vector() : rows;
    }
}
