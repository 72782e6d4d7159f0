package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Purchases from a sheet; a window of the import dialog (placed by it).
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class PurchaseImporter extends javax.swing.JDialog implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public PurchaseImporter(ImportFromExcelDialog dialog) {
        super(dialog, false);
        this.dialog = dialog;
    }

    public static String[] getHeaders() {
        return new String[]{"Bill No.", "Date", "Account Name", "Item Name", "Quantity", "Rate", "Amount", "Tax-1", "Tax-2"};
    }

    public final void importPurchases(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_PURCHASES", "Bill No.", "Account Name", "Item Name");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Bill No.", "Account Name", "Item Name");
    }
}
