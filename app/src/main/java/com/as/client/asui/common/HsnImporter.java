package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * HSN codes of items.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class HsnImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public HsnImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    public static String[] getHeaders() {
        return new String[]{"Item Name", "HSN"};
    }

    public final void updateHsnCodes(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "UPDATE_ITEM_HSN", "Item Name", "HSN");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Item Name", "HSN");
    }
}
