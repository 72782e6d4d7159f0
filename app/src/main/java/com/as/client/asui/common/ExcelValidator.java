package com.as.client.asui.common;

/**
 * The GSTR-2 check against an Excel file under the name 004 Gstr2ReportController uses
 * ("Validate From Excel" 2, "Validate From Excel(Portal)" 3): it is GstExcelImporter's import of
 * the chosen sheet for that mode.
 */
public final class ExcelValidator {

    private final ClientDataCache context;

    private ExcelValidator(ClientDataCache context) {
        this.context = context;
    }

    public static ExcelValidator getInstance(ClientDataCache context) {
        return new ExcelValidator(context);
    }

    /** = GstExcelImporter.importExcel. */
    public void importExcel(int importFor) {
        GstExcelImporter.getInstance(context).importExcel(importFor);
    }
}
