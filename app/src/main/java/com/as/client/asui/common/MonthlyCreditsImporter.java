package com.as.client.asui.common;

import com.as.interfaces.ExcelImportColumns;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Monthly credits (receipts per company).
 * Rows are read through ExcelRows (header row 0, the dialog's row range) and sent as one
 * MessageRequest to the named server procedure, the way AccountExcelImporter sends its sheets.
 */
public final class MonthlyCreditsImporter implements ExcelImportColumns {

    final ImportFromExcelDialog dialog;
    private final String section;

    public MonthlyCreditsImporter(ImportFromExcelDialog dialog, String section) {
        this.dialog = dialog;
        this.section = section;
    }

    public final void importCredits(Sheet sheet) {
        ExcelRows.importSheet(dialog, sheet, "IMPORT_MONTHLY_CREDITS", "Receipt Date", "Received Amount", "Comp Id");
    }

    /** The key columns a row is found by must be present; the others are optional. */
    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        return ExcelRows.isKey(colName, "Receipt Date", "Received Amount", "Comp Id");
    }
}
