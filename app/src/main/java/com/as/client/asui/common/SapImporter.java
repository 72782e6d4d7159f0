package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * SAP data sheet.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class SapImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public SapImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    public static String[] getHeaders() {
        return new String[]{"Item Code", "Item Name", "Quantity", "Rate"};
    }

    public final void importSapData(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_SAP_DATA", "Item Code");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Item Code");
    }
}
