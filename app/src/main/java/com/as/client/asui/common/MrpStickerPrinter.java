package com.as.client.asui.common;

/**
 * The MRP_PRINTSTICKER reply's printer (004 ResponseDispatcher): the sticker request
 * BarcodeStickerDialog sent with "MRP" ticked, printed as StickerPrintController prints it.
 */
public class MrpStickerPrinter extends StickerPrintController {

    public MrpStickerPrinter() {
    }
}
