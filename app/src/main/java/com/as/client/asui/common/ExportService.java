package com.as.client.asui.common;

import java.util.Vector;

/**
 * Barcode rows laid out by a custom barcode setting instead of a barcode set (004
 * MasterFormController "ITS_Barcode" when no set has the chosen name): = BarcodeReportManager's
 * createCustomBarcode, under the name this caller uses.
 */
public final class ExportService {

    private static final ExportService instance = new ExportService();

    private ExportService() {
    }

    public static ExportService getInstance() {
        return instance;
    }

    /** = BarcodeReportManager.createCustomBarcode(rows, settingName). */
    public void exportBarcodes(Vector rows, String settingName) {
        BarcodeReportManager.getInstance().createCustomBarcode(rows, settingName);
    }
}
