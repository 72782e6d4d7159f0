package com.as.finance;

/**
 * The narration column of the payment form's rows: the receipt form's narration cell (com.daltavo.finance).
 */
final class NarrationCellRenderer extends com.daltavo.finance.NarrationCellRenderer {

    NarrationCellRenderer(PaymentPanel owner) {
        super();
    }
}
