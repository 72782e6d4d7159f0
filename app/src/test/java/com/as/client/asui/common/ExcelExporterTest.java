/*
 * Writes one header row and one data row, a date and a number, through ExcelExporter into a new
 * .xlsx file in a temporary directory. It then reopens the file with Apache POI and checks that
 * the first data cell is date-formatted and holds the same instant.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;

/**
 * A report's rows exported to a new Excel file (ExportExcelDialog's and TransactionExporter's
 * export): a date column is written as a date the sheet shows as one.
 */
public class ExcelExporterTest {

    @Test
    public void dateColumnIsExportedAsADate() throws Exception {
        // A fixed millisecond value keeps the expected date the same on every run.
        Date day = new Date(1700000000000L);
        Vector data = new Vector();
        Vector names = new Vector();
        names.add("Date");
        names.add("Amount");
        // The first element of the data vector is the column-name row; with
        // setIncludeColumns(true), the date is therefore read from sheet row 1, not row 0.
        data.add(names);
        Vector row = new Vector();
        row.add(day);
        row.add(Double.valueOf(250.5));
        data.add(row);
        File file = new File(Files.createTempDirectory("export").toFile(), "Sales.xlsx");

        ExcelExporter exporter = new ExcelExporter(data);
        exporter.setReportType("Sales");
        exporter.setFilePath(file.getAbsolutePath());
        exporter.setIncludeColumns(true);
        // export reports success as true, and this is checked before the file is opened.
        assertTrue(exporter.export());

        try (FileInputStream in = new FileInputStream(file); Workbook workbook = WorkbookFactory.create(in)) {
            Cell cell = workbook.getSheetAt(0).getRow(1).getCell(0);
            assertTrue("the date cell has a date format", DateUtil.isCellDateFormatted(cell));
            assertEquals(day, cell.getDateCellValue());
        }
    }
}
