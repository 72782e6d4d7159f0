package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Medicine master.
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class MedicineImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;
    private final String section;

    public MedicineImporter(ImportFromExcelDialog dialog, String section) {
        this.dialog = dialog;
        this.section = section;
    }

    public final void importMedicines(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_MEDICINES", "Name");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Name");
    }
}
