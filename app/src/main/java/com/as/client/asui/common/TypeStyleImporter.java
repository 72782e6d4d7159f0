package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Type and style masters.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class TypeStyleImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public TypeStyleImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    public static String[] getHeaders() {
        return new String[]{"Name", "Remarks"};
    }

    public final void importTypes(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_TYPES", "Name");
    }

    public final void importStyles(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_STYLES", "Name");
    }

    /** The sheet was modified: the table marks are drawn again. */
    public final void refresh() {
        dialog.repaint();
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Name");
    }
}
