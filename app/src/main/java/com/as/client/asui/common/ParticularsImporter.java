package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import java.util.Hashtable;
import java.util.Vector;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Particulars (or, with a sheet type such as "Symptoms", that list) and item masters for a branch or head office.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class ParticularsImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;

    public ParticularsImporter(ImportFromExcelDialog dialog) {
        this.dialog = dialog;
    }

    private String sheetType = "Particulars";

    public final void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }

    public static String[] getItemHeaders() {
        return new String[]{"Item Name", "Item Code", "Group Name", "Unit", "Rate", "MRP", "Tax-1", "Tax-2", "HSN", "Description"};
    }

    /** Each row carries the sheet type, so the server knows which list the names belong to. */
    public final void importParticulars(Sheet sheet) {
        Vector<Hashtable<String, String>> rows = ExcelRows.read(dialog, sheet, "Particulars");
        if (rows != null) {
            for (Hashtable<String, String> row : rows) {
                row.put("Type", sheetType);
            }
        }
        ExcelRows.send(dialog, "IMPORT_PARTICULARS", rows);
    }

    /** procedure null = the plain item import, else the named multi-item import. */
    public final void importItems(Sheet sheet, String procedure) {
        ExcelRows.importSheet(dialog, sheet, procedure == null ? "IMPORT_ITEMS" : procedure, "Item Name");
    }

    public final void importBranchItems(Sheet sheet, String procedure) {
        ExcelRows.importSheet(dialog, sheet, procedure, "Item Name");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Particulars", "Item Name", "Group Name");
    }
}
