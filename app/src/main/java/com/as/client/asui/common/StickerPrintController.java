package com.as.client.asui.common;

import com.as.common.messages.AttribRelRequest;

/**
 * Prints the stickers of a sticker print request (004 BarcodeStickerDialog; the MRP_PRINTSTICKER
 * reply through MrpStickerPrinter) with BarcodePrinter.printStickerBatch: the request is the
 * EntriesMessage that method reads (sheet = print type, printer type = sticker type, the show
 * flags), its items (PrintItem = GrnLine) are the sticker lines.
 */
public class StickerPrintController {

    public StickerPrintController() {
    }

    /** Prints the request's items as stickers. */
    public void print(AttribRelRequest request) {
        request.setEntries(request.getItems());
        new BarcodePrinter().printStickerBatch(request);
    }
}
