package com.as.client.asui.common;

import java.util.Vector;

/** Fills GRN stickers: one row per sticker (a GrnLine), its values as BarcodePrinter.buildGrnStickerParams gives them. */
final class GrnStickerDataSource extends ItemDataSource {

    GrnStickerDataSource(BarcodePrinter printer, Vector lines) {
        super(printer, lines);
    }
}
