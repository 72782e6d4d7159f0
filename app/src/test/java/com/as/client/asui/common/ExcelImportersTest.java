/*
 * Checks each importer's isMatch against header names under a given import title, and the static
 * header lists offered as templates.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.interfaces.ExcelImportColumns;
import org.junit.Test;

/**
 * The import dialog marks the sheet columns its active importer needs (activeImporter.isMatch)
 * and offers each importer's header list as the template.
 */
public class ExcelImportersTest {

    @Test
    public void activeImporterMarksItsKeyColumns() {
        ExcelImportColumns stock = new ItemStockImporter(null);
        // The lower-case item name is expected to match for this title, while Quantity is not.
        assertTrue(stock.isMatch("item name", "Item Opening Stock"));
        assertFalse(stock.isMatch("Quantity", "Item Opening Stock"));

        ExcelImportColumns employees = new EmployeeImporter(null, "Import Attendance");
        assertTrue(employees.isMatch("Employee Code.", "Import Attendance"));
        assertFalse(employees.isMatch("Shift", "Import Attendance"));
    }

    @Test
    public void templateHeadersStartWithTheKeyColumn() {
        assertArrayEquals(new String[]{"Item Name", "HSN"}, HsnImporter.getHeaders());
        // The first type-style header must count as a match for the Item Type Style Rate import.
        assertTrue(new ItemRateImporter(null).isMatch(ItemRateImporter.getTypeStyleHeaders()[0], "Item Type Style Rate"));
    }
}
