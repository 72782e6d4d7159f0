package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import java.util.Hashtable;
import java.util.Vector;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Item stock sheets: opening/closing stock, shelf, reorder and maximum levels, item groups, MRP and rates, comments, MOQ.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class ItemStockImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public ItemStockImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    public static String[] getOpeningHeaders() {
        return new String[]{"Item Name", "Type", "Style", "Quantity", "Rate", "Batch", "Expiry Date", "Mfg Date", "Shelf"};
    }

    public static String[] getGroupHeaders() {
        return new String[]{"Item Name", "Group Name"};
    }

    public static String[] getPurchaseRateHeaders() {
        return new String[]{"Item Name", "Type", "Style", "Purchase Rate"};
    }

    public final void importStock(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_ITEM_STOCK", "Item Name");
    }

    public final void importShelfLevel(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_SHELF_STOCK_LEVEL", "Item Name");
    }

    public final void updateItemGroups(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "UPDATE_ITEM_GROUPS", "Item Name", "Group Name");
    }

    public final void updateItemGroupsForHeadOffice(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "UPDATE_HO_ITEM_GROUPS", "Item Name", "Group Name");
    }

    /** Levels go to the given store; override tells the server the store was chosen in the dialog. */
    public final void importReorderLevel(Sheet sheet, long storeId, boolean override) {
        ExcelRows.send(dialog, "IMPORT_REORDER_LEVEL", withStore(ExcelRows.read(dialog, sheet, "Item Name"), storeId, override));
    }

    public final void importMaximumLevel(Sheet sheet, long storeId, boolean override) {
        ExcelRows.send(dialog, "IMPORT_MAXIMUM_LEVEL", withStore(ExcelRows.read(dialog, sheet, "Item Name"), storeId, override));
    }

    private static Vector<Hashtable<String, String>> withStore(Vector<Hashtable<String, String>> rows, long storeId, boolean override) {
        if (rows != null) {
            for (Hashtable<String, String> row : rows) {
                row.put("Store Id", String.valueOf(storeId));
                row.put("Override", String.valueOf(override));
            }
        }
        return rows;
    }

    public final void importMrpQuery(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "MRP_MODIFY_QUERY", "Item Name");
    }

    public final void modifyMrpTranRates(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "MODIFY_MRP_TRAN_RATE", "Item Name");
    }

    public final void updateItemComments(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "UPDATE_ITEM_COMMENTS", "Item Name");
    }

    public final void importHoRates(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "ITEM_RATE_LIST_HO", "Item Name");
    }

    public final void updateMoq(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "UPDATE_MOQ", "Item Name");
    }

    public final void modifyPurchaseRates(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "MODIFY_PURCHASE_RATE", "Item Name");
    }

    /** The sheet was modified: the table marks are drawn again. */
    public final void refresh() {
        dialog.repaint();
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Item Name");
    }
}
