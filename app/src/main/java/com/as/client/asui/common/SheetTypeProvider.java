package com.as.client.asui.common;

import java.util.ArrayList;

/**
 * The sticker sheet types a barcode sticker print offers (004 BarcodeStickerDialog's sheet box):
 * the paper sizes of the barcode configuration (DropdownOptions.getPaperSizeNames), whose index
 * is the sheet id sent with the print (BarcodeGenerator.getSheetId).
 */
public final class SheetTypeProvider {

    private static final SheetTypeProvider instance = new SheetTypeProvider();

    private SheetTypeProvider() {
    }

    public static SheetTypeProvider getInstance() {
        return instance;
    }

    public ArrayList<String> getSheetTypes() {
        return DropdownOptions.getPaperSizeNames();
    }
}
