package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Item rate sheets: rates, type/style rates, ITS barcodes and comments, type remarks.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class ItemRateImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public ItemRateImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    public static String[] getRateHeaders() {
        return new String[]{"Item Name", "Rate", "MRP", "Purchase Rate", "Wholesale Rate"};
    }

    public static String[] getTypeStyleHeaders() {
        return new String[]{"Item Name", "Type", "Style", "Rate", "MRP"};
    }

    public final void importRates(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_ITEM_RATES", "Item Name");
    }

    public final void importTypeStyleRates(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_TYPE_STYLE_RATES", "Item Name", "Type", "Style");
    }

    public final void updateBarcodes(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "UPDATE_ITS_BARCODE", "Item Name", "Barcode");
    }

    public final void updateComments(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "UPDATE_ITS_COMMENT", "Item Name", "Comment");
    }

    public final void modifyTypeRemarks(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "MODIFY_TYPE_REMARKS", "Type");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Item Name", "Type");
    }
}
