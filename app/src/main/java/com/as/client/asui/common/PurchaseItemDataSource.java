package com.as.client.asui.common;

import java.util.Vector;

/** Fills a multi-label barcode sheet from purchase lines (one row per label), as ItemDataSource. */
final class PurchaseItemDataSource extends ItemDataSource {

    PurchaseItemDataSource(BarcodePrinter printer, Vector lines) {
        super(printer, lines);
    }
}
