package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Alternate items and block parts.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class AlternateItemsImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public AlternateItemsImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    public static String[] getAlternateHeaders() {
        return new String[]{"Item Name", "Alternate Item"};
    }

    public static String[] getBlockHeaders() {
        return new String[]{"Item Name", "Block Part"};
    }

    public final void importAlternateItems(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_ALTERNATE_ITEMS", "Item Name", "Alternate Item");
    }

    public final void importBlockParts(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_BLOCK_PARTS", "Item Name", "Block Part");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Item Name", "Alternate Item", "Block Part");
    }
}
