package com.as.interfaces;

/**
 * Callbacks of the excel import handler, implemented by ImportBankStatementDialog.
 */
public interface ExcelImportHandler {

    boolean isColumnHeader(String date, String narration);
}
