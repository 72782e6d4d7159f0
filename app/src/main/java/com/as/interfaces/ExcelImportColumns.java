package com.as.interfaces;

/**
 * An Excel importer: tells which columns of the sheet it needs for a kind of import (section),
 * so the import dialog can mark them.
 */
public interface ExcelImportColumns {

    boolean isApplicableColumn(String colName, String sectionName);

    /** Other name of isApplicableColumn (import dialog). */
    default boolean isMatch(String colName, String sectionName) {
        return isApplicableColumn(colName, sectionName);
    }
}
