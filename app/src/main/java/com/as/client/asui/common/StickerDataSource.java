package com.as.client.asui.common;

import com.as.common.BarcodeItem;

import java.util.HashMap;
import java.util.Vector;

/** Fills item stickers (barcode_Sticker.rep): one row per BarcodeItem, its sticker values by field name. */
final class StickerDataSource extends ItemDataSource {

    private final BarcodePrinter printer;

    StickerDataSource(BarcodePrinter printer, Vector items) {
        super(printer, items);
        this.printer = printer;
    }

    @Override
    HashMap currentFields() {
        return printer.stickerFields((BarcodeItem) currentRow());
    }
}
