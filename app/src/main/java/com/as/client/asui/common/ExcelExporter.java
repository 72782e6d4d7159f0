/*
 * The setters only store fields. export() opens or creates the workbook, adds sheets up to
 * sheetIndex, writes the rows of data into consecutive sheet rows from rowIndex on, and saves over
 * the same file. Each row is a Vector of cell values: numbers become numeric cells, dates get one
 * shared yyyy-mm-dd style, and anything else gets its string. A null file path makes export return
 * false without touching anything.
 */
package com.as.client.asui.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes a report's export data (DataTablePanel.getExportData: column names, then rows) into an
 * Excel file: into the given sheet of an existing workbook, from the given row on, or into a new
 * workbook when the file does not exist yet.
 */
public final class ExcelExporter {

    private final Vector data;
    private String reportType;
    private String filePath;
    /**
     * Zero-based sheet position; any sheets missing up to it are created by export.
     */
    private int sheetIndex;
    /**
     * Zero-based first sheet row written; a negative value is treated as 0.
     */
    private int rowIndex;
    /**
     * When false, element 0 of data (the column names) is not written.
     */
    private boolean includeColumns;

    public ExcelExporter(Vector data) {
        // A null vector becomes empty, so export then writes no rows but still saves the workbook.
        this.data = data == null ? new Vector() : data;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSheetIndex(int sheetIndex) {
        this.sheetIndex = sheetIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setIncludeColumns(boolean includeColumns) {
        this.includeColumns = includeColumns;
    }

    /** True when the file was written; an unreadable existing file throws. */
    public boolean export() throws Exception {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        Workbook workbook;
        // WorkbookFactory reads an existing file in whichever Excel format it holds; a file that
        // does not exist yet is always started as xlsx.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                workbook = WorkbookFactory.create(in);
            }
        } else {
            workbook = new XSSFWorkbook();
        }
        // Adds sheets until index sheetIndex exists. For example, a new workbook with sheetIndex 2
        // and report type "Stock" gets Sheet1, Sheet2, Stock.
        while (workbook.getNumberOfSheets() <= sheetIndex) {
            // Only the sheet landing exactly at sheetIndex takes the report type as its name. The
            // characters Excel forbids in sheet names (\ / ? * [ ] :) become spaces.
            workbook.createSheet(workbook.getNumberOfSheets() == sheetIndex && reportType != null
                    ? reportType.replaceAll("[\\\\/?*\\[\\]:]", " ") : "Sheet" + (workbook.getNumberOfSheets() + 1));
        }
        Sheet sheet = workbook.getSheetAt(sheetIndex);
        int r = Math.max(rowIndex, 0);
        CellStyle dateStyle = null;
        // Starting at 1 skips the header element of data. r advances once per written row, apart
        // from i.
        for (int i = includeColumns ? 0 : 1; i < data.size(); i++) {
            // Existing rows and cells are reused, so values are overwritten in place and cells
            // beyond a row's length keep their old content.
            Row row = sheet.getRow(r) == null ? sheet.createRow(r) : sheet.getRow(r);
            Vector values = (Vector) data.elementAt(i);
            for (int c = 0; c < values.size(); c++) {
                Cell cell = row.getCell(c) == null ? row.createCell(c) : row.getCell(c);
                Object value = values.elementAt(c);
                // Only these four types become numeric cells; other Number types such as Float or
                // Short fall through to the string branch.
                if (value instanceof BigDecimal || value instanceof Double || value instanceof Integer || value instanceof Long) {
                    cell.setCellValue(((Number) value).doubleValue());
                } else if (value instanceof Date) {
                    // The style is made on the first date and shared by every later date cell, so
                    // no style is added when there are no dates.
                    if (dateStyle == null) {
                        dateStyle = workbook.createCellStyle();
                        dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd"));
                    }
                    cell.setCellValue((Date) value);
                    cell.setCellStyle(dateStyle);
                } else {
                    cell.setCellValue(value == null ? "" : value.toString());
                }
            }
            r++;
        }
        // The input stream was closed above, so the same path can be opened here and replaced.
        try (OutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        workbook.close();
        return true;
    }
}
