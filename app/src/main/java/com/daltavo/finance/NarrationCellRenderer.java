package com.daltavo.finance;

import com.as.interfaces.DescriptionCellRenderer;

/**
 * The narration column of the receipt form's entries: a description cell (the narration on one
 * line, the whole narration as tool tip) on the table's plain background.
 */
public class NarrationCellRenderer extends DescriptionCellRenderer {

    NarrationCellRenderer(ReceiptVoucherPanel owner) {
        this();
    }

    /** For the payment form's narration cell (com.as.finance). */
    protected NarrationCellRenderer() {
        super(null);
    }
}
