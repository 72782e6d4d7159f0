package com.as.client.asui;

import java.awt.event.FocusAdapter;

/** Focus listener of the barcode set dialog's Add button (no focus handling of its own). */
final class AddButtonFocusListener extends FocusAdapter {

    private final BarcodeSetDialog dialog;

    AddButtonFocusListener(BarcodeSetDialog dialog) {
        this.dialog = dialog;
    }
}
