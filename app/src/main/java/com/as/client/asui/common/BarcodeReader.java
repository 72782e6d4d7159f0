package com.as.client.asui.common;

import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.utils.BarcodeInfo;
import com.as.common.utils.LookupResult;

/**
 * Reads a scanned barcode for 004 ExChallanIssuePanel: the item lookup's parse of a scanned code
 * (ItemLookupHelper.parseEntry, as the sale and purchase windows read their barcodes) handed on as
 * a BarcodeInfo. Its prefix is the lookup's kind ("P" purchase, "R" production lot, ...), its
 * details kind the barcode configuration's type (ExChallan refuses the item/sale kinds 1, 4-8),
 * its tag number the configuration the label was printed under, its stock id the lot (batch) id
 * and its item id the item the code names.
 */
public final class BarcodeReader {

    private static final BarcodeReader instance = new BarcodeReader();

    private BarcodeReader() {
    }

    public static BarcodeReader getInstance() {
        return instance;
    }

    /** The barcode of the text, or null when the lookup finds nothing (messages shown when asked). */
    public BarcodeInfo parse(String text, boolean showMessages) {
        LookupResult result = ItemLookupHelper.getInstance().parseEntry(text, showMessages);
        if (result == null) {
            return null;
        }
        BarCodeConfigMessage config = result.getConfig();
        BarcodeInfo.Details details = new BarcodeInfo.Details(config == null ? 0 : config.getType(),
                config == null ? 0L : config.getId(), text);
        return new BarcodeInfo(result.getKind(), text, details, result.getItemKey(), result.getBatchId());
    }
}
