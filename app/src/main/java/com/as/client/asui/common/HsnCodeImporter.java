package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * HSN code master.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class HsnCodeImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public HsnCodeImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    public static String[] getHeaders() {
        return new String[]{"HSN", "Description", "Tax-1", "Tax-2"};
    }

    public final void importHsnCodes(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_HSN", "HSN");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "HSN");
    }
}
