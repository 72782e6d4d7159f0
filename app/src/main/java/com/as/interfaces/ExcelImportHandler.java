package com.as.interfaces;

/**
 * Callbacks of the excel import handler, implemented by ImportBankStatementDialog.
 */
public interface ExcelImportHandler extends ExcelImportColumns {

    boolean isColumnHeader(String date, String narration);

    /** The import dialog asks every importer through ExcelImportColumns. */
    @Override
    default boolean isApplicableColumn(String colName, String sectionName) {
        return isColumnHeader(colName, sectionName);
    }
}
