package com.as.client.asui.common;

import java.util.Vector;

/**
 * Prints the stickers of a purchase's items (004 PRINT_STICKER reply, mode 327): each item
 * (BarcodeItem) as many times as the reply's option asks, through BarcodePrinter.printStickers.
 */
public final class StickerPrinter {

    public StickerPrinter() {
    }

    /** Prints the items' stickers, copies = the reply's option (a number). */
    public void print(Vector items, Object copies) {
        int qty = copies == null ? 1 : Integer.parseInt(copies.toString().trim());
        new BarcodePrinter().printStickers(items, qty);
    }
}
